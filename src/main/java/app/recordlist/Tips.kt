package app.recordlist

import android.app.Activity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import utils.TipDialogs

/** A text-only tip over the activity, shown for 1.5 s. */
fun showToast(activity: Activity, text: String) = TipDialogs.show(activity, text, QMUITipDialog.Builder.ICON_TYPE_NOTHING, TipDialogs.TIP_MILLIS, null)
