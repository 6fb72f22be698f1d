/*
 * Hands every value of the transfer manager's expected-items flow to a new ReceiveListCollector.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until the flow completes or the calling coroutine is cancelled.
 */
suspend fun ReceiveExpectedItemsCollector(
    fragment: TransferReceiveFragment
) {
    // Each new progress value cancels an unfinished ReceiveListCollector call.
    fragment.transferManager.expectedItemsFlow.collectLatest { transferProgress ->
        (ReceiveListCollector(fragment, null) as suspend (Any?) -> Any?).invoke(transferProgress)
    }
}
