package app.wifi

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Requests the peer list when a target peer is set and the mutex is free. */
class RequestPeersCoroutine(
    val controller: WifiP2pController,
) : suspend (CoroutineScope) -> Unit {
    constructor(controller: WifiP2pController, continuation: Continuation<*>?) : this(controller)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        if (controller.pendingDevice.value == null || controller.mutex.isLocked) return
        // The mutex stays held after this call; shutdown or connect(null) releases it.
        controller.mutex.lock(null)
        controller.manager.requestPeers(controller.channel, PeerListHandler(controller))
    }
}
