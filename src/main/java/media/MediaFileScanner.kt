/*
 * Fire-and-forget: the scan is requested with no MIME type and no completion listener, so nothing
 * reports when it ends.
 */
package media

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/** Adds [file] to the media store (the gallery sees it): the scan starts as the object is made. */
class MediaFileScanner(context: Context, file: File) {
    init {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }
}
