/*
 * Polls a FileSender's counters every 500 ms and reports the whole send's progress to the callback
 * until the sender finishes. The timing and the progress text are written back into the sender's
 * fields.
 */
package app.transfer

import callback.TransferCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * While [sender] writes its file, reports the whole send's progress every half second: percent of
 * [totalSize], speed since [startTime], bytes sent and the time left at that speed.
 */
class FileSendProgressUpdater(
    private val sender: FileSender,
    private val sentSize: Long,
    private val totalSize: Long,
    private val startTime: Long,
    private val callback: TransferCallback?,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        sender: FileSender, sentSize: Long, totalSize: Long, startTime: Long, callback: TransferCallback?,
        continuation: Continuation<*>?,
    ) : this(sender, sentSize, totalSize, startTime, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        sender.startTime = startTime
        while (true) {
            // finished is read before the byte count, so the report made after the send ends
            // already has its final bytes.
            val finished = sender.finished
            val sent = sentSize + sender.sentBytes
            sender.lastTime = System.currentTimeMillis()
            sender.lastBytes = sent
            // The speed comes from the sender's lastSendTime field; this loop only reads it.
            val speed = sender.lastSendTime
            sender.progressText = FileReceiveTask.percent(sent, totalSize)
            // No time left until the speed is known.
            val remaining = if (speed > 0) (totalSize - sent).coerceAtLeast(0L) * 1000 / speed else 0L
            callback?.updateProgress(sender.progressText, speed, sent, remaining)
            // Returning after the report gives a finished send one last update, even when it ended
            // between polls.
            if (finished) return
            delay(500)
        }
    }
}
