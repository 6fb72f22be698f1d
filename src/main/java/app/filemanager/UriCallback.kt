package app.filemanager

import android.net.Uri

/**
 * Null is accepted as well, so a cancelled pick is also ignored.
 */
object UriCallback : (Uri?) -> Unit {
    // The picked URI is ignored
    override fun invoke(uri: Uri?) {
    }
}
