package actions

import android.view.View
import com.zalvenor.kreplacement.ui.change.AudioChildViewHolder
import com.zalvenor.kreplacement.ui.change.DocumentChildViewHolder

/**
 * A tap on an audio (kind 3) or document (kind 5) row of the media picker toggles the row's
 * checkbox, whose listener then updates the selection. The same steps as kinds 3 and 5 of
 * app.handlers.ActionDispatcher, under the name these two holders import.
 */
class ViewHolderClickAction(private val holder: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            3 -> (holder as AudioChildViewHolder).binding.checkBox.toggle()
            5 -> (holder as DocumentChildViewHolder).binding.checkBox.toggle()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
