/*
 * Suspending task that takes the controller's mutex only when it is not already locked, and
 * otherwise returns at once.
 */
package app.wifi

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Takes the controller's mutex unless it is already held. */
class GroupStateCoroutine(
    val controller: WifiP2pController,
) : suspend (CoroutineScope) -> Unit {
    constructor(controller: WifiP2pController, continuation: Continuation<*>?) : this(controller)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (!controller.mutex.isLocked) {
            // The mutex stays held until shutdown or connect(null) unlocks it, since both release
            // it when it is locked.
            controller.mutex.lock(null)
        }
    }
}
