/*
 * ContactEntry is the row form of a ContactInfo: it wraps one and reads name and phone from it on
 * each access. Two entries are therefore equal exactly when their ContactInfo values are equal.
 */
package app.contacts

/** The type the change area's selection tasks hold contacts by. */
interface Contact

/** A contact of the address book. */
data class ContactInfo(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val icon: String,
    @JvmField val phone: String,
) : Contact

/** A row of a contact list: a letter title or a contact. */
abstract class ContactItem

/** The row of one contact. */
data class ContactEntry(@JvmField val contact: ContactInfo) : ContactItem() {
    /** A received contact to write to the address book (ContactWriteCoroutine). */
    constructor(id: Long, name: String, phone: String) : this(ContactInfo(id, name, "", phone))

    val name: String get() = contact.name

    val phone: String get() = contact.phone
}
