// Stand-in for the maker's ad SDK permission request: asks for nothing and goes straight on.
package ads

import android.app.Activity

object PermissionRequests {
    /** No permission is needed without ads, so [onGranted] runs at once and [onResult] is not called. */
    @JvmStatic
    fun request(activity: Activity, onGranted: () -> Any?, onResult: (Any?) -> Any?) {
        onGranted()
    }
}
