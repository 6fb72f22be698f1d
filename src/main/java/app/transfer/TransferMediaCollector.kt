/*
 * Collects the fragment's selection flow for its load type and hands each state to
 * MediaSelectionCollector; a newer state cancels unfinished handling.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun TransferMediaCollector(
    fragment: TransferMediaFragment
) {
    fragment.getEditModeViewModel().getSelectionFlow(
        fragment.getLoadType()
    ).collectLatest { selectionState ->
        MediaSelectionCollector(fragment, selectionState)
    }
}
