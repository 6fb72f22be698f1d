// Interim build scaffold, not app code: app/media/TaskRunner.kt names classes of several areas and stays in
// build/pending.txt until they all compile; meanwhile this class of the same name serves the callers already in the
// build with the same kinds, each branch as the pending file has it. It goes when TaskRunner.kt enters the build.
package app.media

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import coroutines.giveUp
import androidx.lifecycle.lifecycleScope
import app.filelist.ShowPackSuccessDialog
import com.zalvenor.kreplacement.ui.files.FileListActivity
import coroutines.launchCoroutine
import dispatchers.MainDispatcherHolder
import app.transfer2.ClearFieldAction
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlin.jvm.internal.Lambda
import wifi.WifiP2pController

class TaskRunner(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            3 -> (target as RecordListFragment).giveUp("无法打开该文件类型")
            1 -> {
                val activity = target as FileListActivity
                activity.lifecycleScope.launchCoroutine(
                    MainDispatcherHolder.dispatcher,
                    block = ShowPackSuccessDialog(activity, null)
                )
            }
            // The receive screen's stop: the server socket closes, so the receive loop ends as stopped.
            4 -> {
                val fragment = target as TransferReceiveFragment
                (fragment.wifiControllerLazy.value as WifiP2pController).setListener(null)
                val manager = fragment.transferManager()
                manager.receiveStopped = true
                try {
                    manager.receiveServerSocket?.close()
                    manager.receiveServerSocket = null
                    manager.receiveJob?.invokeOnCompletion(ClearFieldAction(manager, 0))
                    val receivingState = manager.receivingState
                    var current: Any?
                    do {
                        current = receivingState.value
                    } while (!receivingState.compareAndSet(current, false))
                    manager.receiving = false
                    val session = manager.receiveSession
                    if (session != null) {
                        try {
                            session.socket.close()
                            session.closed = true
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // The send screen's stop: the send loop sees sendStopped and tells the receiver.
            5 -> {
                val fragment = target as TransferSendFragment
                val manager = fragment.transferManager()
                try {
                    manager.sendServerSocket?.close()
                    manager.sendStopped = true
                    val sender = manager.sender
                    if (sender != null) {
                        try {
                            sender.mSocket.close()
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                }
            }
            else -> throw IllegalArgumentException("TaskRunner kind $kind is not in the build yet")
        }
        return Unit
    }
}
