// Stand-in for the Pangle mediation adapter's GDT ad and loader objects: plain holders, nothing loads.
package gdt

import com.bykv.vk.openvk.api.proto.Caller
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

open class GdtAd {
    @JvmField var eventCallback: Caller? = null
    @JvmField var sdkAd: Any? = null
}

open class GdtLoader<A : GdtAd> {
    @JvmField var mediationAd: A? = null
    @JvmField var loadCallback: Caller? = null
    @JvmField var sdkAd: Any? = null

    /** Would wrap the GDT ad for mediation; there is none. */
    open fun prepareAd() {}
}

class GdtRewardAd : GdtAd()
class GdtFullVideoAd : GdtAd()
class GdtInterstitialAd : GdtAd()
class GdtExpressAd : GdtAd()

class GdtSplashAd : GdtAd() {
    @JvmField var loader: GdtSplashLoader? = null
}

class GdtRewardLoader : GdtLoader<GdtRewardAd>()
class GdtFullVideoLoader : GdtLoader<GdtFullVideoAd>()
class GdtInterstitialLoader : GdtLoader<GdtInterstitialAd>()
class GdtSplashLoader : GdtLoader<GdtSplashAd>()
class GdtNativeLoader : GdtLoader<GdtAd>()

class GdtNativeListLoader : GdtLoader<GdtAd>() {
    companion object {
        @JvmStatic
        fun notifyLoadError(loader: GdtNativeListLoader, error: AdError?) {}
    }
}

class GdtNativeAd {
    @JvmField var shown = false
    @JvmField var eventListener: GdtNativeEventListener? = null
    @JvmField var adData: NativeUnifiedADData? = null
}

class GdtNativeListAd {
    @JvmField var shown = false
    @JvmField var eventListener: GdtNativeListEventListener? = null
    @JvmField var adData: NativeUnifiedADData? = null
}

class GdtNativeEventListener(val ad: GdtNativeAd)

class GdtNativeListEventListener(val ad: GdtNativeListAd)
