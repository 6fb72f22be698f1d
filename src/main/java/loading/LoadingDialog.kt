/*
 * Both modes share one layout and go through showMessage, which sets the spinner and icon
 * visibility and the text, then shows the dialog.
 */
package loading

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zalvenor.kreplacement.R

/** A small centred dialog: a spinner with a message while work runs, or an icon with a prompt. */
class LoadingDialog(activity: Activity) : Dialog(activity, R.style.MessageDialogStyle) {
    init {
        // Content is set at construction, before any lookup in showMessage; a view id absent from
        // this layout makes its !! throw.
        setContentView(R.layout.dialog_loading)
    }

    fun showLoading(message: String, cancelable: Boolean) {
        // Only the loading mode sets cancelability, so a prompt keeps whatever the previous call
        // left.
        setCancelable(cancelable)
        showMessage(message, View.VISIBLE, null)
    }

    /** [kind] tells a success prompt (101) from a failure (103); the icon shows which. */
    fun showPrompt(message: String, iconRes: Int, kind: Int) = showMessage(message, View.GONE, iconRes)

    private fun showMessage(message: String, spinner: Int, iconRes: Int?) {
        findViewById<ProgressBar>(R.id.progress)!!.visibility = spinner
        findViewById<ImageView>(R.id.icon)!!.apply {
            visibility = if (iconRes == null) View.GONE else View.VISIBLE
            iconRes?.let(::setImageResource)
        }
        findViewById<TextView>(R.id.message)!!.text = message
        show()
    }
}
