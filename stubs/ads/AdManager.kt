// Stand-in for the maker's ad SDK interstitial call as the stop screen names it (ads.AdManager): shows no ad.
package ads

import android.app.Activity
import splash.SplashHelper

object AdManager {
    /** Shows no interstitial ad for [slot] (SplashHelper.showAd). */
    @JvmStatic
    fun loadAd(slot: Int, activity: Activity, first: Any?, second: Any?) = SplashHelper.showAd(slot, activity, first, second)
}
