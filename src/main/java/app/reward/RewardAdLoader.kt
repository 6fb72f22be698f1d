/*
 * Shows a loaded reward video in the given activity, attaching a RewardAdListener that shares a
 * fresh verify flag; if mediation says the ad is not ready, it shows a toast and fails with -1.
 */
package app.reward

import android.app.Activity
import kotlin.jvm.internal.Ref
import app.splash.AdLoader
import app.splash.AdCallback
import app.splash.SplashAd
import app.splash.SplashToast
import app.splash.RenderCallback
import app.log.AdLog

class RewardAdLoader(val activity: Activity) : AdLoader {
    override fun show(ad: SplashAd, callback: AdCallback) {
        // These casts throw if another ad or callback type is passed.
        ad as RewardAdSlot
        callback as RenderCallback
        // A new flag per show keeps one play's reward from counting for the next.
        val verify = Ref.BooleanRef()
        val sdkAd = ad.sdkAd
        if (sdkAd.mediationManager.isReady) {
            sdkAd.setRewardAdInteractionListener(RewardAdListener(sdkAd, this, callback, ad, verify))
            sdkAd.showRewardVideoAd(activity)
        } else {
            SplashToast.show(activity, "广告加载失败，请重试~")
            AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd is not ready to show, skip.")
            callback.onError(-1)
        }
    }
}
