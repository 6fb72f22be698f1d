/*
 * Reads the current intent on each call; kind 0 gives null if the list extra is absent, any other
 * kind gives the position, 0 if absent.
 */
package previewhelpers

import android.app.Activity

/** An ImagePreviewActivity start value from its intent: kind 0 the image list, 1 the start position. */
class ImagePreviewValueProvider(private val activity: Activity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.intent.getStringArrayListExtra("images")
        else -> activity.intent.getIntExtra("position", 0)
    }
}
