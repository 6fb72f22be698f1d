package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class CollectRecordsTask(
    private val activity: RecordListActivity
) {
    suspend fun collect() {
        val model = RecordListActivity.viewModelOf(activity)
        // Each refreshTrigger value re-reads the kind-0 select-all flag, cancelling any read still
        // running.
        val flow = model.refreshTrigger.transformLatest(LoadTransferListTask(0, model))
        flow.collectLatest(SelectAllLabelForModeZero(activity))
    }
}
