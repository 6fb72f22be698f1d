package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.flow.collectLatest

class RecordFlowObserver(private val fragment: RecordListFragment) {
    suspend operator fun invoke() {
        // Suspends while the caller's scope lives; each new list cancels the previous update.
        fragment.viewModel.records.collectLatest(RecordListUpdater(fragment))
    }
}
