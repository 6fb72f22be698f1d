/*
 * Connects to the group owner's listen port, reads the send list and loads it into the manager.
 * Any failure leads to a retry, and after the last try the pairing is marked failed.
 */
package app.transfer

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.Continuation

/**
 * The receiver's hello to the group owner at [ip]: connecting tells the owner this phone's address,
 * and the owner answers with the list it will send (Gson, TransferListType). The list becomes the
 * expected items; entries with no file (contacts) arrive with it. progressState tells the scan
 * screen how the pairing went.
 */
class ClientConnector(private val manager: TransferManager, private val ip: String) : suspend (CoroutineScope) -> Unit {
    constructor(manager: TransferManager, ip: String, continuation: Continuation<*>?) : this(manager, ip)

    override suspend fun invoke(scope: CoroutineScope) {
        // The owner may learn of the group a little later than this phone: a few tries.
        repeat(10) {
            try {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(ip, TransferManager.LISTEN_PORT), 5000)
                    val list: List<TransferItem> =
                        Gson().fromJson(InputStreamReader(socket.getInputStream(), Charsets.UTF_8), TransferListType().type)
                    // Both lists are replaced, not merged, so nothing from an earlier pairing
                    // survives a successful hello.
                    manager.expectedItems.clear()
                    manager.expectedItems.addAll(list)
                    manager.receivedItems.clear()
                    manager.receivedItems.addAll(list.filter { it.status == 4 })
                    manager.notifyChanged()
                    manager.progressState.value = 1
                }
                // Leaves after the first successful exchange; the 1000 ms pause runs only after a
                // failure.
                return
            } catch (e: Exception) {
                delay(1000)
            }
        }
        // Reached after ten failed tries, at most ten pauses of 1 s plus connect timeouts: up to
        // 10 × (5 s + 1 s) = 60 s when every connect times out.
        manager.progressState.value = -1
    }
}
