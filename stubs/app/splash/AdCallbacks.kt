// Stand-in for the maker's ad SDK callback and loader interfaces (CJAdSdk).
package app.splash

import android.app.Activity
import app.privacy.PrivacyDialog

interface AdCallback

interface RenderCallback : AdCallback {
    fun onRender(ad: SplashAd, width: Int, height: Int)
    fun onSuccess()
    fun onError(code: Int)
}

interface AdLoader {
    fun show(ad: SplashAd, callback: AdCallback)
}

interface AdController {
    fun onClose()
}

interface PrivacyCallback {
    fun onPrivacyAgree(dialog: PrivacyDialog)
    fun onPrivacyDisagree()
}

interface RewardVideoSource {
    suspend fun loadRewardedVideo(activity: Activity): LocalResult
}

interface ZendaTorAdLoaderContract {
    suspend fun loadZendaTorAd(activity: Activity): Any
}
