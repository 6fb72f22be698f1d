/*
 * Suspends for the given milliseconds, then dismisses the tip dialog.
 */
package app.filemanager

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.delay

suspend fun dismissAfterDelay(delayMillis: Long, tipDialog: QMUITipDialog) {
    delay(delayMillis)
    tipDialog.dismiss()
}
