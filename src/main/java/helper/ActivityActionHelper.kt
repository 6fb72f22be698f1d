/*
 * Calls the action at once on the calling thread and returns when the action returns.
 */
package helper

import android.app.Activity

/** Runs an action the records screen asks for on behalf of [activity]. */
object ActivityActionHelper {
    @JvmStatic
    fun runAction(activity: Activity, action: () -> Unit) {
        action()
    }
}
