/*
 * A callback interface with three reports; implementers get the percent as text and the other
 * progress values as numbers.
 */
package callback

/**
 * What the send and receive loops report to the transfer screen in front (TransferManager.sendCallback):
 * progress, the final size and time, and a stop.
 */
interface TransferCallback {
    /** [percent] as "12.5%", [speed] in bytes a second, [sent] bytes so far, [remaining] time left in ms. */
    fun updateProgress(percent: String, speed: Long, sent: Long, remaining: Long)

    /**
     * Both values arrive as ready text, and either may be null.
     */
    fun showTransferResult(time: String?, speed: String?)

    fun onSendStopped()
}
