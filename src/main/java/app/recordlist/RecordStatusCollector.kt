package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.flow.collectLatest

class RecordStatusCollector(private val fragment: RecordListFragment) {
    suspend operator fun invoke() {
        // Each new feed state cancels the handling of the previous one.
        fragment.viewModel.feedState.collectLatest(FeedAdapterToggleCollector(fragment))
    }
}
