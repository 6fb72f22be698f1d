/*
 * The scan is requested once, at construction; the callback receives the scanned path and its
 * content Uri when scanning ends.
 */
package scanner

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/** Has the media store scan [dir] again (deleted files leave it), reporting to [callback]; starts on construction. */
class FileScanner(context: Context, dir: File, callback: MediaScannerConnection.OnScanCompletedListener) {
    init {
        MediaScannerConnection.scanFile(context, arrayOf(dir.absolutePath), null, callback)
    }
}
