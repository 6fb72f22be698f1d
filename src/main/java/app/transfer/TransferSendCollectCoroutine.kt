/*
 * Hands each exitFlag value of the fragment's TransferViewModel to sendFlowSync. collectLatest
 * cancels a sendFlowSync call that is still running when a newer value arrives.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

/**
 * Collects the send state of the TransferViewModel with collectLatest.
 */
internal class TransferSendCollectCoroutine(
    private val fragment: TransferSendFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is discarded, so both constructors build the same collector.
     */
    constructor(fragment: TransferSendFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The lazy value is cast, so any other view model type throws ClassCastException.
     */
    suspend fun run() {
        (fragment.transferViewModelLazy.value as TransferViewModel).exitFlag.collectLatest { sendFlowSync(fragment, it) }
    }
}
