/*
 * create returns the dialog unshown; the caller decides when to show and dismiss it.
 */
package privacy.dialog

import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.zalvenor.kreplacement.R

/** The explanation popup shown at the top of the screen while a permission is asked for. */
object DialogFactory {
    @JvmStatic
    fun create(activity: FragmentActivity, title: String, content: String): QMUIBaseDialog =
        QMUIBaseDialog(activity, R.style.MessageDialogStyle).apply {
            // Content goes in first so that the two lookups below find the layout's title and
            // content views; a missing id makes its !! throw.
            setContentView(R.layout.dialog_permission_tip)
            findViewById<TextView>(R.id.title)!!.text = title
            findViewById<TextView>(R.id.content)!!.text = content
            window?.setGravity(Gravity.TOP)
        }
}
