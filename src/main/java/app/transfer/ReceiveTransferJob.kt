/*
 * Runs the receiving side of a transfer as a coroutine block. Each pass of a loop accepts one
 * connection on manager.receiveServerSocket, hands it to a FileReceiveTask, then polls that task
 * until it reports finished or interrupted. The job and TransferManager share the flags running,
 * stopped, stoppedByPeer and receiveFailed, and running must already be true or no connection is
 * accepted. After the loop, expectedItems takes selection and path from receivedItems by id. The
 * flags then decide whether the fragment is told of a stop, told nothing more, or shown full
 * progress and the result.
 */
package app.transfer

import androidx.lifecycle.lifecycleScope
import timeformat.TimeFormatter.format
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import app.util.formatFileSize

/**
 * Receives files one connection at a time while manager.running stays true, then copies selection
 * back from receivedItems and reports the outcome to the receiving fragment.
 */
class ReceiveTransferJob(private val scope: CoroutineScope, private val manager: TransferManager) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored and the scope made here has its own Job that nothing cancels;
     * invoke swaps in the launching scope, where the isActive check has effect.
     */
    constructor(manager: TransferManager, continuation: Continuation<*>?) : this(CoroutineScope(EmptyCoroutineContext), manager)

    /** Launched as a block: runs in the scope it is launched in. */
    override suspend fun invoke(scope: CoroutineScope) = ReceiveTransferJob(scope, manager).run()

    suspend fun run() {
        // Passed to each task as its starting offset, so progress runs on across files: with files
        // of 100 and 200 bytes, the second starts at 100.
        var cumulativeReceived = 0L
        // If no connection is ever accepted, the duration is measured from the job's start.
        var firstFileTime = System.currentTimeMillis()
        var hasFirstFile = false

        while (manager.running) {
            try {
                // A null server socket throws here and lands in the general catch, ending the
                // transfer as failed.
                val socket = manager.receiveServerSocket!!.accept()

                // The transfer time is measured from the first accepted connection
                if (!hasFirstFile) {
                    firstFileTime = System.currentTimeMillis()
                    hasFirstFile = true
                }

                // Recomputed for every connection, so progress follows the current expectedItems
                // list.
                val expectedTotalSize = manager.expectedItems.sumOf { it.size }
                manager.receivingState.update { true }
                val fileReceiveTask = FileReceiveTask(socket)
                manager.receiveTask = fileReceiveTask
                fileReceiveTask.receiveFile(manager.receiveCallback, cumulativeReceived, expectedTotalSize)

                // Wait until the file is received or the transfer is interrupted
                while (true) {
                    // Leaving on cancellation keeps running true; the outer delay then throws on
                    // the cancelled scope and run ends before any post-loop step.
                    if (!scope.isActive) break

                    // An interrupted file adds nothing to cumulativeReceived and ends the outer
                    // loop.
                    if (manager.receiveTask!!.interrupted) {
                        manager.stoppedByPeer = manager.receiveTask!!.stoppedByPeer
                        manager.running = false
                        break
                    }

                    if (manager.receiveTask!!.finished) {
                        cumulativeReceived += manager.receiveTask!!.lastReceivedBytes
                        break
                    }
                }
            } catch (e: SocketTimeoutException) {
                // A timeout on accept or receive ends the whole transfer. Items with no match in
                // receivedItems become unselected.
                manager.running = false
                // Set so the post-loop code returns quietly, since onReceiveStopped is already
                // called below.
                manager.receiveFailed = true
                manager.receivingState.update { false }
                for (item in manager.expectedItems) {
                    val index = manager.receivedItems.indexOfFirst { it.id == item.id }
                    item.selected = if (index >= 0) manager.receivedItems[index].selected else false
                }
                (manager.receiveCallback as TransferReceiveFragment?)?.onReceiveStopped()
            } catch (e: Exception) {
                e.toString()
                manager.running = false
                manager.receivingState.update { false }
                manager.receiveFailed = true
                for (item in manager.expectedItems) {
                    val index = manager.receivedItems.indexOfFirst { it.id == item.id }
                    item.selected = if (index >= 0) manager.receivedItems[index].selected else false
                }
                (manager.receiveCallback as TransferReceiveFragment?)?.onReceiveStopped()
            }
            // Outside the try, so a cancellation raised here leaves run at once.
            delay(50L)
        }

        // Based on expectedItems sizes, not on bytes actually received.
        val totalSize = manager.expectedItems.sumOf { it.size }
        val duration = format(System.currentTimeMillis() - firstFileTime)
        // Items with no match in receivedItems lose their selection but keep their old path.
        for (item in manager.expectedItems) {
            val index = manager.receivedItems.indexOfFirst { it.id == item.id }
            if (index >= 0) {
                item.selected = manager.receivedItems[index].selected
                item.path = manager.receivedItems[index].path
            } else {
                item.selected = false
            }
        }

        // Checked first, so a stop outranks both a failure and a stop by the peer.
        if (manager.stopped) {
            manager.stopped = false
            // A stop ends a failed accept too, so that flag is reset as well.
            manager.receiveFailed = false
            (manager.receiveCallback as TransferReceiveFragment?)?.onReceiveStopped()
            return
        }
        // A failed receive already reported its stop in the catch, so only the flag is cleared.
        if (manager.receiveFailed) {
            manager.receiveFailed = false
            return
        }
        if (manager.stoppedByPeer) {
            manager.stoppedByPeer = false
            (manager.receiveCallback as TransferReceiveFragment?)?.onReceiveStopped()
        } else {
            // Reached only when the loop ended without stop, failure or peer stop: progress is
            // forced to full.
            val sendCallback2 = manager.receiveCallback as TransferReceiveFragment?
            if (sendCallback2 != null) {
                sendCallback2.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = ReceiveProgressCoroutine(sendCallback2, "100.0%") as suspend CoroutineScope.() -> Unit
                )
            }

            val transferReceiveFragment = manager.receiveCallback as TransferReceiveFragment?
            if (transferReceiveFragment != null) {
                val formattedSize = formatFileSize(totalSize)
                // The current item is cleared before the result with total size and duration is
                // shown.
                transferReceiveFragment.viewModel.setCurrentItem(null)
                transferReceiveFragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = ShowTransferResultCoroutine(transferReceiveFragment, formattedSize, duration) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
