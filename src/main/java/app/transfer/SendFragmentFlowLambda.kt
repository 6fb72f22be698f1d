/*
 * Collects the transfer manager's sent-items flow and passes each value to
 * SendListUpdateCoroutine; collectLatest cancels an update still running when a newer list
 * arrives, and the scope argument is unused.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class SendFragmentFlowLambda(private val fragment: TransferSendFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: TransferSendFragment, continuation: Continuation<*>?) : this(fragment)


    override suspend fun invoke(scope: CoroutineScope) {
        fragment.transferManager.sentItemsFlow.collectLatest(
            SendListUpdateCoroutine(fragment, null) as suspend (Any?) -> Unit
        )
    }
}
