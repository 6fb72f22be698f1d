/*
 * Hands every value of the transfer view model's exit flag to a new StopNavigator, and cancels the
 * previous one if it has not finished.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun StopSendingDoneCollector(
    fragment: TransferStopFragment
) {
    // Observe transfer sending status to handle completion
    (fragment.transferViewModelLazy.value as TransferViewModel).exitFlag.collectLatest { sendingDone ->
        (StopNavigator(fragment, null) as suspend (Any?) -> Any?).invoke(sendingDone)
    }
}
