/*
 * Click handler for the QR dialog. Mode 0 only dismisses; any other mode runs the dialog's
 * callback first and then dismisses.
 */
package privacy.dialog

import android.view.View
import com.zalvenor.kreplacement.dialog.CustomerQRCodeDialog

class CustomerQrDialogClickListener(private val dialog: CustomerQRCodeDialog, private val mode: Int) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (mode) {
            0 -> dialog.dismiss()
            else -> {
                dialog.callback.invoke()
                dialog.dismiss()
            }
        }
    }
}
