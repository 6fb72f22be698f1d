// The app's failure tip in the Fragment form (TaskRunner kind 3: a record no app opens).
package coroutines

import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import utils.TipDialogs

/** Tells that an action could not be done: a tip with the failure icon. */
fun Fragment.showFailTip(text: String) = TipDialogs.show(requireActivity(), text, QMUITipDialog.Builder.ICON_TYPE_FAIL, TipDialogs.TIP_MILLIS, null)
