package util

import app.contacts.toLetterIndex

/** The index letter of a name, see [toLetterIndex]. */
object IndexKeys {
    @JvmStatic
    fun keyOf(name: String): String? = name.toLetterIndex()
}
