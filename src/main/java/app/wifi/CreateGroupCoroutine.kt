/*
 * Suspending task that first awaits the controller's group-info request and then asks the Wi-Fi
 * P2P manager to create a group on the controller's channel.
 */
package app.wifi

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Refreshes the group info, then creates a new group. */
class CreateGroupCoroutine(
    val controller: WifiP2pController,
) : suspend (CoroutineScope) -> Unit {
    constructor(controller: WifiP2pController, continuation: Continuation<*>?) : this(controller)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This suspends until the group-info listener resumes, so group creation starts only
        // afterwards.
        controller.requestGroupInfo()
        controller.manager.createGroup(controller.channel, ActionLogListener(0))
    }
}
