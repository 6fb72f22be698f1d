/*
 * Runs the splash ad's agree or disagree handler; any kind but 0 counts as disagree.
 */
package callbacks

import app.splash.SplashAd

/** The privacy dialog's answer to the splash flow: [kind] 0 agrees, 1 disagrees. */
class PrivacyChoice(private val splashAd: SplashAd, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> splashAd.onPrivacyAgree()
        else -> splashAd.onPrivacyDisagree()
    }
}
