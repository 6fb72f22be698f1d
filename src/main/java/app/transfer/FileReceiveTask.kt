/*
 * Handles one incoming connection: a serialized TransferItem header, then raw file bytes until end
 * of stream, written into the item's type folder while progress goes to the callback at most every
 * 500 ms. Afterwards, length and MD5 decide whether the item is whole, and the item is added to
 * the Koin-provided TransferManager, which is then notified. The finally block sets finished and
 * closes the socket on success, notice and failure alike.
 */
package app.transfer

import app.filemanager.Constants
import callback.TransferCallback
import callback.TransferListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.net.Socket
import java.util.Locale

/**
 * Receives one connection of the sender: its TransferItem, then the file's bytes until the sender
 * closes, saved in the folder Constants gives the item's type. A notice ends the transfer instead:
 * 5 the end of the send (selected when the sender stopped it), 6 only contacts were sent.
 */
class FileReceiveTask(@JvmField val socket: Socket) : TransferListener, KoinComponent {
    override var finished = false
    override var interrupted = false
    override var stoppedByPeer = false
    override var lastReceivedBytes = 0L

    /** Set once the receive was stopped and the socket closed. */
    @JvmField
    var closed = false

    /**
     * offset counts bytes of earlier files and expectedTotal the whole transfer, so progress
     * describes the transfer rather than this one file.
     */
    fun receiveFile(callback: TransferCallback?, offset: Long, expectedTotal: Long) {
        try {
            val input = socket.getInputStream()
            val item = ObjectInputStream(input).readObject() as TransferItem
            if (item.status == 5 || item.status == 6) {
                // No file is written for a notice, and the finally block still closes the socket.
                stoppedByPeer = item.status == 5 && item.selected
                interrupted = true
                return
            }
            val file = File(File(folderOf(item.status)).apply { mkdirs() }, item.name)
            val start = System.currentTimeMillis()
            // shown starts at 0, so the first chunk always reports progress.
            var shown = 0L
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(262144)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    lastReceivedBytes += read
                    val now = System.currentTimeMillis()
                    if (now - shown >= 500) {
                        shown = now
                        val received = offset + lastReceivedBytes
                        // Bytes per second since start: 3000000 bytes after 1500 ms gives 2000000
                        // B/s. maxOf(1L, …) avoids dividing by zero.
                        val speed = lastReceivedBytes * 1000 / maxOf(1L, now - start)
                        // Milliseconds left at that speed: 10000000 expected, 4000000 received and
                        // 2000000 B/s give 6000000 * 1000 / 2000000 = 3000 ms. It stays 0 once
                        // received passes the total.
                        val remaining = (expectedTotal - received).coerceAtLeast(0L) * 1000 / maxOf(1L, speed)
                        callback?.updateProgress(percent(received, expectedTotal), speed, received, remaining)
                    }
                }
            }
            item.path = file.absolutePath
            // Whole when every byte came and the content hashes as the sender's file did.
            item.selected = lastReceivedBytes == item.size && Constants.computeMd5(file.path) == item.md5
            // get throws if no TransferManager is registered with Koin.
            val manager = get<TransferManager>()
            manager.receivedItems.add(item)
            manager.notifyChanged()
        } catch (e: Exception) {
            e.toString()
        } finally {
            finished = true
            socket.close()
        }
    }

    companion object {
        /** The save folder of a type: 0 apps, 1 images, 2 videos, 3 music, 4 contacts, others documents. */
        @JvmStatic
        fun folderOf(type: Int): String = when (type) {
            0 -> Constants.appDir
            1 -> Constants.imageDir
            2 -> Constants.videoDir
            3 -> Constants.musicDir
            4 -> Constants.contactDir
            else -> Constants.otherDir
        }

        /** "12.5%" of [total]; 100% for an empty total. */
        @JvmStatic
        fun percent(done: Long, total: Long): String =
            String.format(Locale.ROOT, "%.1f%%", if (total <= 0) 100.0 else minOf(100.0, done * 100.0 / total))
    }
}
