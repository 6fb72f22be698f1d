// Stand-in for the maker's SDK platform logger (OkHttp-like): writes to logcat.
package app.platform

import android.util.Log

class LogPlatform {
    fun log(message: String) {
        Log.i("LogPlatform", message)
    }

    companion object {
        val current = LogPlatform()
    }
}
