// Stand-in for the maker's ad SDK banner loader (also called as BannerAds.show): shows no ad.
package app.splash

import android.app.Activity
import android.view.ViewGroup

object BannerAdLoader {
    /** Leaves [container] as it is: no banner is loaded. */
    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup) {}
}
