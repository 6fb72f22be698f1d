package contactitems

import app.contacts.ContactItem

/** The title row of the contacts under one letter. */
data class ContactTitle(@JvmField val title: String) : ContactItem()
