/*
 * The PrivacyDialog is created and filled as the holder is constructed but is not shown here;
 * callers reach it through the dialog field, which @JvmField exposes to Java as a plain field.
 */
package privacy.dialog

import android.app.Activity
import app.text.PlainSpanStyle
import app.text.buildSpannedText
import org.koin.core.context.GlobalContext
import com.zalvenor.kreplacement.R

/**
 * Builds the privacy consent dialog for the launcher: the greeting, the agreement links (Koin properties
 * serviceUrl = user agreement, policyUrl = privacy policy), [agree] and [disagree].
 */
class ConfirmDialogHolder(activity: Activity, canJumpImmediately: Boolean, agree: () -> Unit, disagree: () -> Unit) {
    @JvmField
    val dialog = PrivacyDialog(activity).apply {
        // Read from the globally started Koin instance each time a holder is built, so Koin must
        // already be running.
        val urls = AgreementUrls(GlobalContext.get().getProperty("serviceUrl", ""), GlobalContext.get().getProperty("policyUrl", ""))
        // The greeting (MultiActionLambda mode 0, addressed by the app's name), then the agreement links.
        content = buildSpannedText { b ->
            MultiActionLambda(0, activity.getString(R.string.app_name), activity).invoke(b)
            // A plain newline separates the greeting from the links.
            SpanTexts.appendStyled(b, "\n", PlainSpanStyle.instance)
            AgreementSpanBuilder(canJumpImmediately, activity, urls).invoke(b)
        }
        firstAction = agree
        secondAction = disagree
    }
}
