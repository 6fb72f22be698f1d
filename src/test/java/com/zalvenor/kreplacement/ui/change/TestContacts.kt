package com.zalvenor.kreplacement.ui.change

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.Robolectric

/** Test stand-in for the device's address book (authority "com.android.contacts"): the phone rows [rows] holds. */
class TestContacts : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        MatrixCursor(projection).apply {
            for ((id, name, phone) in rows) {
                addRow(projection!!.map {
                    when (it) {
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID -> id
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME -> name
                        ContactsContract.CommonDataKinds.Phone.NUMBER -> phone
                        else -> null
                    }
                })
            }
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        val rows = mutableListOf<Triple<Long, String, String>>()

        fun install(vararg contacts: Triple<Long, String, String>) {
            rows.clear()
            rows += contacts
            Robolectric.setupContentProvider(TestContacts::class.java, ContactsContract.AUTHORITY)
        }
    }
}
