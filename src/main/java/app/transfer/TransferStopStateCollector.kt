package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Load types 0 and 2 observe the finished state, and every other load type observes sending
 * progress. Both casts throw if transferManagerLazy does not hold a TransferManager.
 */
suspend fun TransferStopStateCollector(
    receiver: TransferStopFragment
) {
    // Collect state changes based on current load type
    if(receiver.loadType != 0 && receiver.loadType != 2){
        (receiver.transferManagerLazy.value as TransferManager).expectedItemsFlow.collectLatest { fileProgress ->
            (StopResultsCollector(receiver, null) as suspend (Any?) -> Any?).invoke(fileProgress)
        }
    }
    else {
        (receiver.transferManagerLazy.value as TransferManager).sentItemsFlow.collectLatest { finishedState ->
            (ResultsCollector(receiver, null) as suspend (Any?) -> Any?).invoke(finishedState)
        }
    }
}
