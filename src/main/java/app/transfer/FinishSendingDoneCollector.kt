/*
 * Collects the transfer view model's exitFlag for the finish fragment and runs FinishNavigator on
 * each value, cancelling an unfinished run when a newer value arrives.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun FinishSendingDoneCollector(
    fragment: TransferFinishFragment
) {
    (fragment.transferViewModelLazy.value as TransferViewModel).exitFlag.collectLatest { navigationEvent ->
        (FinishNavigator(fragment, null) as suspend (Any?) -> Any?).invoke(navigationEvent)
    }
}
