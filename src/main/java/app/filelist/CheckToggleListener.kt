/*
 * Handles a tap on a row's checkbox by flipping the shared check state, swapping the checkbox icon
 * to match, and then reporting the item and its new state to the adapter callback.
 */
package app.filelist

import android.view.View
import androidx.core.content.ContextCompat
import com.zalvenor.kreplacement.ui.files.TitleViewHolder
import com.zalvenor.kreplacement.R
import kotlin.jvm.internal.Ref

/**
 * checked is an IntRef, so each tap's new state stays in that shared holder and is read by the
 * next tap.
 */
class CheckToggleListener(
    private val kind: Int,
    private val checked: Ref.IntRef,
    private val holder: TitleViewHolder,
    private val listener: AdapterCallback,
    private val item: ListItem
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // From the state in checked, which each tap updates: -1 and 0 both mean unchecked, so a
        // tap checks the item; 1 unchecks it to -1.
        when (checked.element) {
            -1, 0 -> {
                checked.element = 1
                holder.binding.checkbox.setBackground(
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_check)
                )
            }
            1 -> {
                checked.element = -1
                holder.binding.checkbox.setBackground(
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_uncheck)
                )
            }
        }
        // This runs after either branch, so the callback gets the updated state; a value other
        // than -1, 0 or 1 leaves the icon alone and is passed on unchanged.
        listener.onItemTapped(item, checked.element)
    }
}
