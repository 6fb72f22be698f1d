// Stand-in for the maker's ad SDK ad object (CJAdSdk "SplashAd"): carries no ad.
package app.splash

/**
 * Base of every ad object the SDK hands out. The launcher's splash flow passes one to
 * `showConfirmDialog`; the app's consent dialog answers through [onPrivacyAgree] / [onPrivacyDisagree].
 */
open class SplashAd {
    open fun onPrivacyAgree() {}

    open fun onPrivacyDisagree() {}
}
