/*
 * Queries the phone table once and keeps one entry per contact. It sorts the entries, hands the
 * whole list to onUpdate, then calls onDone on the same thread.
 */
package app.contacts

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone

/**
 * Koin single (app.di networkModule): loads the address book as a list of [ContactEntry], one per
 * contact with a phone number, ordered by index letter and name.
 */
class ContactLoader {
    fun load(context: Context, onUpdate: (Any?) -> Any?, onDone: () -> Unit) {
        val contacts = LinkedHashMap<Long, ContactInfo>()
        val columns = arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI)
        // A null cursor skips the loop, so onUpdate still receives a list, an empty one.
        context.contentResolver.query(Phone.CONTENT_URI, columns, null, null, null)?.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                // A contact with several numbers has several rows; only the first row seen is
                // kept.
                if (id !in contacts) {
                    contacts[id] = ContactInfo(id, it.getString(1) ?: "", it.getString(3) ?: "", it.getString(2) ?: "")
                }
            }
        }
        onUpdate(contacts.values.sortedWith(compareBy({ it.name.toLetterIndex() }, { it.name })).map { ContactEntry(it) })
        onDone()
    }
}
