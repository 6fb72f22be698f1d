package app.transfer

import app.filemanager.Constants
import timeformat.TimeFormatter.format
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import app.util.formatFileSize

/**
 * Sends the items to the receiver at host one after another, stopping early on pause or cancel.
 */
class SendFilesJob(private val scope: CoroutineScope, private val manager: TransferManager, private val host: String) : suspend (CoroutineScope) -> Unit {
    constructor(manager: TransferManager, host: String, continuation: Continuation<*>?) :
        this(CoroutineScope(EmptyCoroutineContext), manager, host)

    /** Launched as a block: runs in the scope it is launched in. */
    override suspend fun invoke(scope: CoroutineScope) = SendFilesJob(scope, manager, host).run()

    suspend fun run() {
        val sent = mutableListOf<TransferItem>()
        val items = manager.items
        // Copies are sent, so setting md5 on them leaves the objects in manager.items untouched.
        for (item in items) {
            sent.add(
                TransferItem(
                    name = item.name,
                    size = item.size,
                    status = item.status,
                    md5 = item.md5,
                    path = item.path,
                    content = item.content,
                    selected = item.selected,
                    modified = item.modified,
                    mimeType = item.mimeType,
                    contentUri = item.contentUri,
                    id = item.id
                )
            )
        }

        var cumulativeSent = 0L
        val totalFileSize = sent.sumOf { it.size }
        val startMs = System.currentTimeMillis()
        // When the list is empty or every item has status 4, ContactOnlyNotifier is launched and
        // finishSend is skipped.
        if (sent.isEmpty() || sent.all { it.status == 4 }) {
            CoroutineScope(Dispatchers.IO).launch(block = ContactOnlyNotifier(manager, host) as suspend CoroutineScope.() -> Unit)
            return
        }
        // Each run starts with no sender, so one left from an earlier run says nothing of this one.
        manager.fileSender = null
        for (item2 in sent) {
            if (manager.paused || manager.sendStopped) {
                break
            }
            // Items with an empty path or a missing file are skipped and never added to
            // cumulativeSent. The final 100% is then not forced.
            if (item2.path != "" && File(item2.path).exists()) {
                val fileSender = try {
                    // If the hash or the sender setup throws, only this item is skipped.
                    item2.md5 = Constants.computeMd5(item2.path)
                    val sender = FileSender(host, item2)
                    manager.fileSender = sender
                    sender
                } catch (e: Exception) {
                    continue
                }
                try {
                    fileSender.sendFile(manager.sendCallback, startMs, cumulativeSent, totalFileSize)

                    // Wait until the file is sent, paused or the transfer is cancelled
                    while (true) {
                        if (!scope.isActive || manager.sendStopped) break

                        if (manager.fileSender!!.paused) {
                            manager.paused = true
                            break
                        }

                        if (manager.fileSender!!.finished) {
                            // Counts the item's declared size, not the bytes reported by the
                            // sender.
                            cumulativeSent += item2.size
                            break
                        }
                    }
                } catch (e: Exception) {
                    continue
                }
                // Pause between files.
                delay(300L)
            }
        }

        for (item3 in manager.items) {
            val index = manager.sentItems.indexOfFirst { it.id == item3.id }
            // A contact (status 4) is never sent alone: it went with the list in the hello.
            item3.selected = if (index >= 0) manager.sentItems[index].selected else item3.status == 4
        }
        // A pause returns without calling finishSend; only the flag is reset.
        if (manager.paused) {
            manager.paused = false
            return
        }
        // With no sender made (every file missing or unreadable) nothing went: that ends as a stop.
        if (manager.fileSender == null) manager.sendStopped = true
        if (manager.stopped) {
            manager.stopped = false
            val sendCallback2 = manager.sendCallback
            if (sendCallback2 != null) {
                sendCallback2.onSendStopped()
            }
            manager.sendStopped = false
            manager.finishSend(host, true)
            return
        }
        if (manager.sendStopped) {
            val sendCallback3 = manager.sendCallback
            if (sendCallback3 != null) {
                sendCallback3.onSendStopped()
            }
            manager.sendStopped = false
            manager.finishSend(host, true)
            return
        }
        // Example: 10 MB total with all 10 MB sent forces "100.0%"; otherwise the last sender's
        // own progress is shown.
        var progressStr = manager.fileSender!!.progress
        if (cumulativeSent == totalFileSize) {
            progressStr = "100.0%"
        }
        val duration = format(System.currentTimeMillis() - startMs)
        val sendCallback4 = manager.sendCallback
        if (sendCallback4 != null) {
            val fileSender3 = manager.fileSender!!
            sendCallback4.updateProgress(
                progressStr,
                fileSender3.lastSendTime,
                cumulativeSent,
                0L
            )
        }
        val sendCallback5 = manager.sendCallback
        if (sendCallback5 != null) {
            sendCallback5.showTransferResult(formatFileSize(totalFileSize), duration)
        }
        manager.finishSend(host, false)
    }
}
