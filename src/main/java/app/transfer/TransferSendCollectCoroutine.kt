package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the send state of the TransferViewModel with collectLatest.
 */
internal class TransferSendCollectCoroutine(
    private val fragment: TransferSendFragment
) {
    suspend fun run() {
        // collectLatest cancels a sync that is still suspended when a newer send state arrives.
        fragment.transferViewModel.sendState.collectLatest { sendFlowSync(fragment, it) }
    }
}
