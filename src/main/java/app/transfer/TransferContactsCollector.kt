package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels a running ContactsSelectionCollector when a newer selection state arrives.
 * Collection never returns normally.
 */
suspend fun TransferContactsCollector(receiver: TransferContactsFragment) {
    // Observe selectionState StateFlow from SelectionViewModel
    // Use collectLatest to handle all selection state updates
    TransferContactsFragment.getSelectionViewModel(receiver).selectionState.asStateFlow().collectLatest { selectionState ->
        ContactsSelectionCollector(receiver, selectionState)
    }
}
