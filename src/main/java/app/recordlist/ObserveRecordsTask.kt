package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlinx.coroutines.flow.collectLatest

class ObserveRecordsTask(
    private val activity: RecordListActivity
) {
    suspend fun observe() {
        val model = RecordListActivity.viewModelOf(activity)
        // collectLatest cancels an unfinished collector call when a newer value arrives.
        model.recordsFlow.collectLatest(RecordFlowCollector(activity))
    }
}
