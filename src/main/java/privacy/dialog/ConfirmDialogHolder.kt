package privacy.dialog

import android.app.Activity
import com.bumptech.glide.f

/**
 * Builds the privacy consent dialog for the launcher: the agreement links (Koin properties
 * serviceUrl = user agreement, policyUrl = privacy policy), [agree] and [disagree].
 */
class ConfirmDialogHolder(activity: Activity, canJumpImmediately: Boolean, agree: () -> Unit, disagree: () -> Unit) {
    @JvmField
    val dialog = PrivacyDialog(activity).apply {
        val urls = AgreementUrls(f.s().getProperty("serviceUrl", ""), f.s().getProperty("policyUrl", ""))
        content = f.K(AgreementSpanBuilder(canJumpImmediately, activity, urls))
        firstAction = agree
        secondAction = disagree
    }
}
