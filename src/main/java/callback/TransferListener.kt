/*
 * Read-only state that a receive session exposes; nothing here changes it.
 */
package callback

/** What a receive session (FileReceiveTask) shows the receive loop about the connection it reads. */
interface TransferListener {
    val finished: Boolean
    val interrupted: Boolean
    val stoppedByPeer: Boolean
    val lastReceivedBytes: Long
}
