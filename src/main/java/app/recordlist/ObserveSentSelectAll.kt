/*
 * Feeds the sent tab's select-all label: LoadTransferListTask turns each refreshTrigger value into
 * the tab-0 flag, and SentSelectAllLabel applies it, with newer flags cancelling older label
 * updates.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class ObserveSentSelectAll(
    private val activity: RecordListActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is not used.
     */
    constructor(activity: RecordListActivity, c: Continuation<*>?) : this(activity)

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(p1: CoroutineScope) = collect()

    suspend fun collect() {
        val model = RecordListActivity.viewModelOf(activity)
        // Each refreshTrigger value re-reads the tab-0 select-all flag, cancelling any read still
        // running.
        val flow = model.refreshTrigger.transformLatest(LoadTransferListTask(0, model))
        flow.collectLatest(SentSelectAllLabel(activity) as suspend (Any?) -> Unit)
    }
}
