// Stand-in for the Pangle mediation custom-ad base classes: they report nothing.
package custom

import com.bykv.vk.openvk.api.proto.Caller
import com.qq.e.ads.banner2.UnifiedBannerView

open class CustomNativeAd {
    fun notifyOnClickAd() {}
    fun notifyOnShowAd() {}
}

open class CustomFeedAd {
    fun notifyOnClickAd() {}
    fun notifyOnShowAd() {}
}

open class CustomBannerLoader {
    fun isClientBidding() = false
    fun isMultiBidding() = false
    fun notifyAdSuccess(ad: CustomBannerAd, caller: Caller?) {}
    fun notifyAdFailed(code: Int, message: String?) {}
}

class CustomBannerHolder(@JvmField val bannerLoader: CustomBannerLoader)

class CustomBannerAd(@JvmField val holder: CustomBannerHolder) {
    @JvmField var mGMAd: Caller? = null
    @JvmField var resultNotified = false
    @JvmField var bannerView: UnifiedBannerView? = null
    var cpm = 0.0
    var cpmLevel: String? = null
}
