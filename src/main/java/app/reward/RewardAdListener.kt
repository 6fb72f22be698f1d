/*
 * Reacts to reward-video playback events. On show it records and reports the eCPM, overlays a tip
 * view on the top activity and signals render. On close it removes that tip and reports success or
 * an error. The shared verify flag links the two ends: onRewardArrived sets it only for a valid
 * reward, and onAdClose reads whatever it holds at that moment. A playback error ends with code
 * -2.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zalvenor.kreplacement.databinding.DialogRewardVideoTipBinding
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.zalvenor.kreplacement.R
import kotlin.jvm.internal.Ref
import app.splash.RenderCallback
import app.splash.SplashToast
import app.splash.AdSdk
import app.log.AdLog
import app.ad.AdReport
import app.ad.AdType
import app.ad.AdEvent

internal class RewardAdListener(
    private val sdkAd: TTRewardVideoAd,
    private val loader: RewardAdLoader,
    private val callback: RenderCallback,
    private val ad: RewardAdSlot,
    private val verify: Ref.BooleanRef,
) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")
        val mediationManager = sdkAd.mediationManager
        // Without mediation or eCPM data nothing is recorded or reported, but the tip and render
        // callback still run.
        if (mediationManager != null) {
            val showEcpm = mediationManager.showEcpm
            if (showEcpm != null) {
                val ecpm = AdReport.parseEcpm(showEcpm.ecpm)
                AdReport.recordEcpm(showEcpm.sdkName ?: "", AdType.RewardVideo, ecpm)
                AdReport.report(ad.adUnitId, AdEvent.AdShowed, showEcpm.sdkName ?: "", AdType.RewardVideo, ecpm)
            }
        }
        // Shows a floating tip over the top activity while the reward is being claimed
        val topActivity = AdSdk.topActivityHolder().ref.get()
        if (topActivity != null) {
            val tipHolder = AdSdk.dialogHolder().tipHolder
            if (tipHolder != null) {
                // The binding is inflated from the loader's activity but attached to the top
                // activity's content view, and the fixed id lets onAdClose find it again.
                tipHolder.binding = DialogRewardVideoTipBinding.inflate(LayoutInflater.from(loader.activity))
                val tipView = tipHolder.binding.root
                tipHolder.binding.mustTipTv.text =
                    "奖励申请中(${AdConfigCache.businessId})...请勿退出"
                tipView.id = R.id.id_reward_custom_float_view
                val contentView =
                    topActivity.window.decorView.requireViewById<FrameLayout>(
                        android.R.id.content
                    )
                contentView.addView(tipView)
            }
        }
        // Render is signalled with zeros after the tip step, whether or not a tip was added.
        callback.onRender(ad, 0, 0)
    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
        AdLog.log(
            "CJAdSdk.AdLoad.Reward",
            "RewardAd onAdClose ， rewardVerified ${verify.element}"
        )
        val topActivity = AdSdk.topActivityHolder().ref.get()
        if (topActivity != null) {
            val decorView = topActivity.window.decorView.requireViewById<FrameLayout>(
                android.R.id.content
            )
            // Only the first view with that id is removed on each close.
            val tipView = decorView.findViewById<View>(R.id.id_reward_custom_float_view)
            if (tipView != null) {
                decorView.removeView(tipView)
            }
        }
        // Success needs a valid reward reported before this point; otherwise the close is reported
        // as error 0.
        if (verify.element) {
            callback.onSuccess()
        } else {
            callback.onError(0)
        }
    }

    override fun onVideoComplete() {
        AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
    }

    override fun onVideoError() {
        AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
        SplashToast.show(loader.activity, "广告加载失败，请重试~")
        // -2 marks a playback error, distinct from -1 for an ad that was not ready and 0 for a
        // close without reward.
        callback.onError(-2)
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onSkippedVideo() {
        AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $isRewardValid")
        // An invalid reward leaves the flag as it was, so an earlier valid reward is not undone.
        if (isRewardValid) {
            verify.element = true
        }
    }
}
