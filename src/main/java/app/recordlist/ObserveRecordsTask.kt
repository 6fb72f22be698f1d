/*
 * Collects the activity's records flow into a RecordFlowCollector, suspending until the flow ends
 * or is cancelled.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveRecordsTask(
    private val activity: RecordListActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: RecordListActivity, c: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = observe()

    suspend fun observe() {
        val model = RecordListActivity.viewModelOf(activity)
        // With collectLatest, a newer emission cancels collector work still running for the older
        // one.
        model.records.collectLatest(RecordFlowCollector(activity))
    }
}
