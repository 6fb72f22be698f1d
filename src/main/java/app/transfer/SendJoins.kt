/*
 * Two entry points into the send screen's coroutines: the first launches a child coroutine and
 * returns at once, and the second runs to completion in the caller's coroutine.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The send screen's collectors (TransferSendLauncher), started in this scope. */
internal fun CoroutineScope.sendStateFlow(fragment: TransferSendFragment) {
    launch(block = TransferSendLauncher(fragment, null) as suspend CoroutineScope.() -> Unit)
}

/** A stop request on the send screen (SendMessageDialogFlow): true shows the confirm dialog. */
internal suspend fun sendFlowSync(fragment: TransferSendFragment, visible: Boolean) {
    (SendMessageDialogFlow(fragment, null) as suspend (Boolean) -> Any?).invoke(visible)
}
