/*
 * Holds the given context's ContentResolver, taken once when the object is built.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.ContentResolver
import android.content.Context

/** The address book the receive screen writes received contacts to (log tag "ContactRepository"). */
class ContactBook(context: Context) {
    @JvmField
    val contentResolver: ContentResolver = context.contentResolver
}
