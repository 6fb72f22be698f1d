// Stand-in for the maker's ad SDK feed-ad helper under the name the Transfer tab calls (app.splash.AdHelper): shows no ad.
package app.splash

import android.app.Activity
import android.view.ViewGroup
import splash.SplashHelper

object AdHelper {
    /** Leaves [container] as it is, like SplashHelper.loadAd: no ad is loaded into it. */
    @JvmStatic
    fun loadAd(activity: Activity, container: ViewGroup) = SplashHelper.loadAd(activity, container)
}
