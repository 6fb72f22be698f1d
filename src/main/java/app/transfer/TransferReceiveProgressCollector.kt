/*
 * Collects the view model's exitFlag and passes each Boolean to a ReceiveDialogLambda for the
 * fragment; collectLatest cancels handling of an older value when a newer one comes.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

class TransferReceiveProgressCollector(private val fragment: TransferReceiveFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the fragment is kept; the continuation is dropped.
     */
    constructor(fragment: TransferReceiveFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModelLazy.value as TransferViewModel).exitFlag.collectLatest(ReceiveDialogLambda(fragment, null) as suspend (Boolean) -> Unit)
    }
}
