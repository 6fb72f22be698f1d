/*
 * Collects a read-only view of one select-all flow and passes each value to
 * RecordSelectionCollector. loadType is read once at the start, so changing it later does not
 * switch flows.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class SelectAllObserver(private val fragment: RecordListFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is not used.
     */
    constructor(fragment: RecordListFragment, c: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val loadType = fragment.loadType
        val flow = viewModel.sentSelectAll
        // loadType 1 watches the receive selection; every other value watches the send selection.
        // Newer selections cancel pending handling.
        val receivedRecordsFlow = if (loadType != 1) {
            flow.asStateFlow()
        } else {
            viewModel.receivedSelectAll.asStateFlow()
        }
        receivedRecordsFlow.collectLatest(RecordSelectionCollector(fragment) as suspend (Boolean) -> Unit)
    }
}
