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

/**
 * The shared verify flag is set by onRewardArrived and read in onAdClose to choose success or
 * error.
 */
internal class RewardAdListener(
    private val sdkAd: TTRewardVideoAd,
    private val loader: RewardAdLoader,
    private val mCallback: RenderCallback,
    private val mAd: RewardAdSlot,
    private val verify: Ref.BooleanRef,
) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")
        val mediationManager = sdkAd.mediationManager
        if (mediationManager != null) {
            // ECPM is reported only when both the mediation manager and its show ECPM exist; a
            // missing sdkName is sent as empty.
            val showEcpm = mediationManager.showEcpm
            if (showEcpm != null) {
                val ecpm = AdReport.parseEcpm(showEcpm.ecpm)
                AdReport.recordEcpm(showEcpm.sdkName ?: "", AdType.RewardVideo, ecpm)
                AdReport.report(mAd.adUnitId, AdEvent.AdShowed, showEcpm.sdkName ?: "", AdType.RewardVideo, ecpm)
            }
        }
        // Shows a floating tip over the top activity while the reward is being claimed
        val mTopActivity = AdSdk.topActivityHolder().ref.get()
        if (mTopActivity != null) {
            val rt = AdSdk.dialogHolder().tipHolder
            if (rt != null) {
                // Inflated with the loader's activity, but added to the current top activity's
                // content view.
                rt.binding = DialogRewardVideoTipBinding.inflate(LayoutInflater.from(loader.activity))
                val float = rt.binding.root
                rt.binding.mustTipTv.text =
                    "奖励申请中(${AdConfigCache.businessId})...请勿退出"
                // This fixed id lets onAdClose find and remove the tip later.
                float.id = R.id.id_reward_custom_float_view
                val contentView =
                    mTopActivity.window.decorView.requireViewById<FrameLayout>(
                        android.R.id.content
                    )
                contentView.addView(float)
            }
        }
        // Render is signalled even when there is no top activity or tip holder.
        mCallback.onRender(mAd, 0, 0)
    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
        AdLog.log(
            "CJAdSdk.AdLoad.Reward",
            "RewardAd onAdClose ， rewardVerified ${verify.element}"
        )
        val mTopActivity = AdSdk.topActivityHolder().ref.get()
        if (mTopActivity != null) {
            val decorView = mTopActivity.window.decorView.requireViewById<FrameLayout>(
                android.R.id.content
            )
            val float = decorView.findViewById<View>(R.id.id_reward_custom_float_view)
            if (float != null) {
                decorView.removeView(float)
            }
        }
        // Only a valid onRewardArrived counts; closing without one reports error 0.
        if (verify.element) {
            mCallback.onSuccess()
        } else {
            mCallback.onError(0)
        }
    }

    override fun onVideoComplete() {
        AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
    }

    override fun onVideoError() {
        AdLog.log("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
        SplashToast.show(loader.activity, "广告加载失败，请重试~")
        // Error codes: -2 video error here, -1 not ready in the loader, 0 closed without reward.
        mCallback.onError(-2)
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
        if (isRewardValid) {
            verify.element = true
        }
    }
}
