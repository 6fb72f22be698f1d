/*
 * Writes one debug log line per completed scan; a null path or Uri is printed as the text null.
 */
package app.filemanager

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs each finished media scan. */
object ScanCallback : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("ScanCallback", "scanned $path: $uri")
    }
}
