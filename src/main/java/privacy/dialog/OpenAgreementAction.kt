/*
 * Opens the in-app browser on the user-agreement URL for mode 0, or on the privacy-policy URL for
 * any other mode, each with its own title.
 */
package privacy.dialog

import android.content.Context
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity

class OpenAgreementAction(private val context: Context
    , private val urls: AgreementUrls
    , private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> SimpleBrowserActivity.start(context, urls.userAgreementUrl, "用户协议")
            else -> SimpleBrowserActivity.start(context, urls.privacyPolicyUrl, "隐私政策")
        }
    }
}
