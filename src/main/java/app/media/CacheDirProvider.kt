/*
 * Returns the image cache directory as a zero-argument function; both branches of kind call
 * ImageUtils.cacheDir with the stored context, so kind never changes the result.
 */
package app.media

import android.content.Context
import kotlin.jvm.functions.Function0
import util.ImageUtils
import java.io.File
import kotlin.jvm.internal.Lambda

class CacheDirProvider(@JvmField val context: Context, @JvmField val kind: Int) : Lambda<File>(0), Function0<File> {
    override fun invoke(): File {
        when (kind) {
            0 -> {
                return ImageUtils.cacheDir(context)
            }
            else -> {
                return ImageUtils.cacheDir(context)
            }
        }
    }
}
