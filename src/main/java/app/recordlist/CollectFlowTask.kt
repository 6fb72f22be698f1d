package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class CollectFlowTask(
    private val activity: RecordListActivity
) {
    suspend fun collect() {
        val model = RecordListActivity.viewModelOf(activity)
        // Same pipeline as CollectRecordsTask, but reads the kind-1 flag for the mode-one label.
        val flow = model.refreshTrigger.transformLatest(LoadTransferListTask(1, model))
        flow.collectLatest(SelectAllLabelForModeOne(activity))
    }
}
