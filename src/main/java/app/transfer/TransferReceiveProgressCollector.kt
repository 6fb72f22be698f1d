package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TransferReceiveProgressCollector(private val fragment: TransferReceiveFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest abandons handling of a receive state once a newer state is emitted.
        fragment.viewModelLazy.value.receiveState.collectLatest(ReceiveDialogLambda(fragment))
    }
}
