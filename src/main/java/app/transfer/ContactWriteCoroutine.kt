/*
 * Writes received contact items into the device contacts provider, one raw contact per item with
 * an optional name row and phone row. Only items whose status is 4 are written. When every item is
 * written, the completion callback built from the fragment and those items runs; a missing
 * raw-contact URI or any exception runs the failure action and stops.
 */
package app.transfer

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import app.callback.CompleteCallback
import app.contacts.ContactEntry
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment

suspend fun writeContacts(fragment: TransferReceiveFragment) {
    val all = fragment.transferManager.expectedItems
    val contacts = all.filter { it.status == 4 }
    // With no matching items, neither callback runs.
    if (contacts.isEmpty()) return
    val entries = ArrayList(contacts.map { ContactEntry(0, it.name, it.phone) })
    fragment.contactBook.value
    val context = fragment.requireContext()
    val onComplete = CompleteCallback(1, fragment, contacts)
    val onFailure = SectionIndexProvider.unitActionFirst
    try {
        // Iterates a copy of the entries, so the loop never reads the list directly.
        for (entry in ArrayList(entries)) {
            val values = ContentValues()
            // The raw contact is inserted with no columns, only to get a new row id for the data
            // rows below to point at.
            val uri: Uri? = context.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, values)
            if (uri == null) {
                Log.e("ContactRepository", "writeContact: no rawContactUri")
                onFailure.invoke()
                // Contacts inserted before this point stay in the provider.
                return
            }
            val rawContactId = ContentUris.parseId(uri)
            val name = entry.name
            if (!TextUtils.isEmpty(name)) {
                values.clear()
                values.put("raw_contact_id", rawContactId)
                // In the structured-name row, column data2 is the given name.
                values.put("mimetype", "vnd.android.cursor.item/name")
                values.put("data2", name)
                context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
            }
            val phone = entry.phone
            if (!TextUtils.isEmpty(phone)) {
                values.clear()
                values.put("raw_contact_id", rawContactId)
                values.put("mimetype", "vnd.android.cursor.item/phone_v2")
                values.put("data1", phone)
                // In a phone row, data1 is the number and data2 is the type; 2 is the mobile type.
                values.put("data2", 2)
                context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
            }
        }
    } catch (e: Exception) {
        Log.e("ContactRepository", "writeContact: $e")
        onFailure.invoke()
        return
    }
    // Runs only after the loop finishes for every entry without failing.
    onComplete.invoke()
}
