/*
 * Collects the transfer manager's receivedItemsFlow and hands each value to a
 * TransferListUpdateLambda for the fragment, cancelling older handling when newer items arrive.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class TransferReceiveCollector(private val fragment: TransferReceiveFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored.
     */
    constructor(fragment: TransferReceiveFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.transferManager.receivedItemsFlow.collectLatest(TransferListUpdateLambda(fragment, null) as suspend (Any?) -> Unit)
    }
}
