// Stand-in for the Pangle mediation adapter's debug logger.
package util

import android.util.Log

object DebugLog {
    @JvmStatic
    fun log(message: String, value: Any?) {
        Log.d("DebugLog", message + value)
    }
}
