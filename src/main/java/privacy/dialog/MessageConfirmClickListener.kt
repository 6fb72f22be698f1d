/*
 * On click, dismisses the dialog first, then runs the confirm callback for mode 0 or the default
 * callback for any other mode.
 */
package privacy.dialog

import android.view.View
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog

class MessageConfirmClickListener(private val dialog: MessageConfirmDialog, private val mode: Int) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        when (mode) {
            0 -> dialog.confirmCallback.invoke()
            else -> dialog.defaultCallback.invoke()
        }
    }
}
