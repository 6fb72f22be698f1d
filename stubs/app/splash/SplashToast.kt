// Stand-in for the maker's ad SDK toast helpers: a plain short Toast.
package app.splash

import android.app.Activity
import android.widget.Toast

object SplashToast {
    @JvmStatic
    fun show(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.toast(message: String) = SplashToast.show(this, message)
