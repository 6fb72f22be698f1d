// Stand-in for the maker's ad SDK reward close-dialog button listener.
package app.rewardui

import android.app.Dialog
import android.view.View

/** Dismisses [dialog], then runs [action]; [index] only tells the two buttons apart. */
class ButtonClickListener(
    private val dialog: Dialog,
    private val action: () -> Any?,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        action()
    }
}
