// Stand-in for the maker's ad SDK feed ad loader: shows no ad.
package splash

import android.app.Activity
import android.view.ViewGroup

object FeedAdLoader {
    /** Leaves [container] as it is: no feed ad is loaded into it. */
    @JvmStatic
    fun show(activity: Activity, container: ViewGroup) {}
}
