/*
 * The layout is inflated while the dialog is constructed, and both buttons go through
 * ThrottledClicks with a DialogActionClickListener that gets this dialog and an action number.
 */
package privacy.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import app.filemanager.ThrottledClicks
import com.zalvenor.kreplacement.databinding.DialogPrivacyBinding

/** The privacy consent dialog: the text with its agreement links, agree ([firstAction]) and disagree ([secondAction]). */
class PrivacyDialog(context: Context) : BaseDialog(context) {
    var firstAction: () -> Any? = {}
    var secondAction: () -> Any? = {}
    private val binding = DialogPrivacyBinding.inflate(layoutInflater, null)

    var content: CharSequence
        get() = binding.content.text
        set(value) {
            binding.content.text = value
        }

    init {
        setContentView(binding.root)
        // Not cancelable, so back presses and outside taps do not dismiss it.
        setCancelable(false)
        // Without this, taps on the link spans in the content would not reach them.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        ThrottledClicks.setOnClick(binding.btnAgree, DialogActionClickListener(this, 0))
        ThrottledClicks.setOnClick(binding.btnDisagree, DialogActionClickListener(this, 1))
    }
}
