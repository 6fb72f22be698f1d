/*
 * Runs a blocking accept loop on the transfer listen port, answering each connection with the
 * current send list as JSON and publishing the peer's address.
 */
package app.transfer

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.coroutines.Continuation

/**
 * The group owner's listen loop (TransferManager.startListening): each receiver's hello on
 * listenSocket gets the send list (items, as Gson) and leaves the receiver's address in receiverAddress.
 * Ends when listenSocket is closed.
 */
class HelloServerJob(private val manager: TransferManager) : suspend (CoroutineScope) -> Unit {
    constructor(manager: TransferManager, continuation: Continuation<*>?) : this(manager)

    override suspend fun invoke(scope: CoroutineScope) {
        val server = ServerSocket().apply {
            // Set before bind so the port can be bound again while an earlier socket on it lingers
            // in TIME_WAIT.
            reuseAddress = true
            bind(InetSocketAddress(TransferManager.LISTEN_PORT))
        }
        // Stored before the first accept, so closing it from elsewhere also unblocks an accept
        // already waiting.
        manager.listenSocket = server
        server.use {
            while (!server.isClosed) {
                try {
                    server.accept().use { socket ->
                        socket.getOutputStream().write(Gson().toJson(manager.items).toByteArray(Charsets.UTF_8))
                        manager.receiverAddress.value = socket.inetAddress.hostAddress
                    }
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
    }
}
