// Stand-in for the maker's ad SDK container and interstitial ad helper (also called as AdHelper, ads.AdLoader, ads.AdManager): shows no ad.
package splash

import android.app.Activity
import android.view.ViewGroup

object SplashHelper {
    /** Leaves [container] as it is: no ad is loaded into it. */
    @JvmStatic
    fun loadAd(activity: Activity, container: ViewGroup) {}

    /** Shows no interstitial ad for [slot]; the two optional callbacks are never called. */
    @JvmStatic
    fun showAd(slot: Int, activity: Activity, first: Any?, second: Any?) {}
}
