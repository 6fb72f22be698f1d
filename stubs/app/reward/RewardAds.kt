// Stand-in for the maker's ad SDK reward ad objects and holder: no reward ad is ever loaded.
package app.reward

import app.splash.AdController
import app.splash.SplashAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.hncj.android.ad.repository.model.VideoBean

class RewardAdSlot(val adUnitId: String, val sdkAd: TTRewardVideoAd) : SplashAd()

class RewardAd(val videoBean: VideoBean) : SplashAd()

object RewardAdHolder {
    fun interface Listener {
        fun onResult(code: Int)
    }

    @JvmField
    var current: AdController? = null

    var listener: Listener? = null
}
