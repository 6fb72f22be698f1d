// Size and cache-directory helpers of the image decoder (TaskRunner kind 0) and of the disk-cache directory lambda
// (CacheDirProvider); Coil keeps its own ones internal.
package util

import android.content.Context
import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse
import java.io.File

/**
 * toPx uses pxOrElse, so a Pixels side keeps its value; an undefined side gives Int.MIN_VALUE
 * under Scale.FILL and Int.MAX_VALUE otherwise. cacheDir ignores what mkdirs returns, which is
 * false when the directory already exists.
 */
object ImageUtils {
    /** A requested side in pixels; an undefined side is the bound the scale asks for. */
    fun toPx(dimension: Dimension, scale: Scale): Int =
        dimension.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }

    /** The app's cache directory, made if it is missing. */
    fun cacheDir(context: Context): File = context.cacheDir.apply { mkdirs() }
}
