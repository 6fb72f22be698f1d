/*
 * Fires on every state change, including programmatic setChecked calls, and always with the item
 * captured at construction, so a reused row needs a new listener.
 */
package selection

import android.widget.CompoundButton
import callbacks.ContactCallback

/** A row checkbox's listener: hands the row's [item] and its new state to the adapter's [callback]. */
class SelectionCheckListener(
    private val kind: Int,
    private val callback: ContactCallback,
    private val item: Any?,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = callback.onItemChecked(item, isChecked)
}
