// Coil 2.7 decoder pieces that BitmapDecoder (a copy of Coil's BitmapFactoryDecoder) and TaskRunner kind 0 (its decode
// body) use: own replacements of the helpers Coil keeps private.
package app.media

import android.graphics.Paint
import java.io.FilterInputStream
import java.io.InputStream
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Keeps the read error that BitmapFactory would swallow. */
class ExceptionHolder(delegate: Source) : ForwardingSource(delegate) {
    /**
     * Holds the latest read failure; stays null while every read succeeds.
     */
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long =
        try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            // Rethrown after being stored, so the reader still fails while the holder keeps the
            // error for a later check.
            throw e
        }
}

/** Whether the EXIF data flips the image, and by how many degrees it turns it. */
class Orientation(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        /**
         * Shared value for an image neither flipped nor rotated.
         */
        val NONE = Orientation(false, 0)
    }
}

/** The MIME types whose EXIF orientation is read under the "performance" policy. */
object ExifMimeTypes {
    val supported = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** ExifInterface reads no more than available() reports; this stream reports all it may still hold. */
class ExifInputStream(delegate: InputStream) : FilterInputStream(delegate) {
    /**
     * 1 shl 30 is 1,073,741,824, reported whatever the stream really holds.
     */
    override fun available() = 1 shl 30
}

object PaintHolder {
    /**
     * One Paint with bitmap filtering, smoothing scaled draws; it is shared, so changing it
     * affects every user.
     */
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}
