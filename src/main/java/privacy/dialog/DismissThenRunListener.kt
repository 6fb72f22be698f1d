/*
 * On click, dismisses the holder's current dialog, then runs the confirm action, in that order.
 */
package privacy.dialog

import android.view.View

class DismissThenRunListener(
    private val dialogHolder: ConfirmDialogHolder,
    private val onConfirm: () -> Unit,
    private val mode: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialogHolder.dialog.dismiss()
        onConfirm.invoke()
    }
}
