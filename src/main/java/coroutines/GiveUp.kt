// The app's failure tip in the Fragment form the recovered code imports as coroutines.giveUp (TaskRunner kind 3: a record no app opens).
package coroutines

import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import n7.e0_2

/** Tells that an action could not be done: a tip with the failure icon. */
fun Fragment.giveUp(text: String) = e0_2.s0(requireActivity(), text, QMUITipDialog.Builder.ICON_TYPE_FAIL, 1500L, null)
