/*
 * Fetches the insert ad's top image on the IO dispatcher and, only when a bitmap comes back, shows
 * it in the activity's top image view, passing whether the top URL contains .gif.
 */
package app.ui

import app.splash.AdSdk
import com.hncj.android.ad.activity.ZendaTorAdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadInsertImage(activity: ZendaTorAdActivity) {
    try {
        // awaitAll over a single deferred gives a one-element list, and getOrNull(0) unwraps it.
        val topResult = awaitAll(
            async(Dispatchers.IO) { fetchTopImage(activity) }
        )
        val top = topResult.getOrNull(0)
        if (top != null) {
            AdSdk.getImageLoader().showImage(
                top,
                activity.topImageView,
                activity.insertBean.topUrl?.contains(".gif") == true
            )
        }
    } catch (e: Exception) {
        // Failures in fetching or showing are printed and swallowed, not rethrown.
        e.printStackTrace()
    }
}
