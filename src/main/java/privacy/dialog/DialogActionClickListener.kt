/*
 * Click handler that always dismisses the dialog first, then runs firstAction for mode 0 or
 * secondAction for any other mode.
 */
package privacy.dialog

import android.view.View

class DialogActionClickListener(private val dialog: PrivacyDialog, private val mode: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                dialog.firstAction.invoke()
            }
            else -> {
                dialog.dismiss()
                dialog.secondAction.invoke()
            }
        }
    }

}
