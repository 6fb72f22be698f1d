package z7

import android.app.Activity
import loading.LoadingDialog

/** The scan screen's prompt dialog (loading.LoadingDialog under the short name its helpers use). */
class c(activity: Activity) {
    @JvmField
    val dialog = LoadingDialog(activity)

    /** Shows [message] with [iconRes]; [kind] 101 is a success prompt, 103 a failure. */
    fun f(message: String, iconRes: Int, kind: Int) = dialog.showPrompt(message, iconRes, kind)
}
