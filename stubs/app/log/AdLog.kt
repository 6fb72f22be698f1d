// Stand-in for the maker's ad SDK logger (also imported as app.ad, app.common and app.ui.callbacks.AdLog).
package app.log

import android.util.Log

object AdLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
