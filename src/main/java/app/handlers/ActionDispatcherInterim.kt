// Interim build scaffold, not app code: app/handlers/ActionDispatcher.kt names classes of every area and stays in
// build/pending.txt until they all compile; meanwhile this class of the same name serves the callers already in the
// build with the same kinds, each branch as the pending file has it. It goes when ActionDispatcher.kt enters the build.
package app.handlers

import android.view.View
import com.zalvenor.kreplacement.ui.files.AudioViewHolder
import com.zalvenor.kreplacement.ui.files.FileViewHolder
import com.zalvenor.kreplacement.ui.files.ImageViewHolder
import com.zalvenor.kreplacement.ui.files.VideoViewHolder
import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import kotlin.jvm.internal.Lambda

class ActionDispatcher(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            9 -> { p1 as View; (target as AudioViewHolder).binding.checkBox.toggle() }
            10 -> { p1 as View; (target as FileViewHolder).binding.checkBox.toggle() }
            11 -> { p1 as View; (target as ImageViewHolder).binding.checkBox.toggle() }
            12 -> { p1 as View; (target as VideoViewHolder).binding.checkBox.toggle() }
            14 -> { p1 as View; (target as ImagePreviewActivity).finish() }
            15 -> { p1 as View; (target as VideoPreViewActivity).finish() }
            else -> throw IllegalArgumentException("ActionDispatcher kind $kind is not in the build yet")
        }
        return Unit
    }
}
