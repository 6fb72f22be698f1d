package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class RecordTypeCollector(private val fragment: RecordListFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val loadType2 = fragment.loadType2
        val flow = viewModel.sendState
        // loadType2 1 watches the receive state; every other value watches the send state. Newer
        // states cancel pending handling.
        val receivedRecordsFlow = if (loadType2 != 1) {
            flow.asStateFlow()
        } else {
            viewModel.receiveState.asStateFlow()
        }
        receivedRecordsFlow.collectLatest(SelectedItemsCollector(fragment))
    }
}
