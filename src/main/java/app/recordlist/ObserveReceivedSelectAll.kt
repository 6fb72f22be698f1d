/*
 * Drives ReceivedSelectAllLabel from refreshTrigger; collectLatest cancels a label update still
 * running when a newer flag arrives, so only the latest one is applied.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class ObserveReceivedSelectAll(
    private val activity: RecordListActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is not used.
     */
    constructor(activity: RecordListActivity, c: Continuation<*>?) : this(activity)

    /**
     * The scope argument is ignored; this call returns only when collection ends or is cancelled.
     */
    override suspend fun invoke(p1: CoroutineScope) = collect()

    suspend fun collect() {
        val model = RecordListActivity.viewModelOf(activity)
        // Same pipeline as ObserveSentSelectAll, but reads the tab-1 flag for the received tab's label.
        val flow = model.refreshTrigger.transformLatest(LoadTransferListTask(1, model))
        flow.collectLatest(ReceivedSelectAllLabel(activity) as suspend (Any?) -> Unit)
    }
}
