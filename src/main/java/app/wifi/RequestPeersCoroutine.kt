package app.wifi

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Requests the peer list when a target peer is set and the mutex is free. */
class RequestPeersCoroutine(
    val controller: WifiP2pController,
) : suspend (CoroutineScope) -> Unit {
    constructor(controller: WifiP2pController, continuation: Continuation<*>?) : this(controller)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Checking and taking the mutex is one step, so of two broadcasts at once only one asks.
        // The mutex stays held after this call; shutdown or connect(null) releases it.
        if (controller.pendingDevice.value == null || !controller.mutex.tryLock(null)) return
        controller.manager.requestPeers(controller.channel, PeerListHandler(controller))
    }
}
