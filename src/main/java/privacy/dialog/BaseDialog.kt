package privacy.dialog

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.zalvenor.kreplacement.R

/** Base of the app's own dialogs: the app's dialog style. */
open class BaseDialog(context: Context) : QMUIBaseDialog(context, R.style.MessageDialogStyle)
