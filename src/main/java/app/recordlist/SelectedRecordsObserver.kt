/*
 * Collects one of the record list view model's two selection flows and hands each set of selected
 * RecordEntity rows to SelectedItemsCollector for the same fragment. Which flow is read is fixed
 * from loadType when the observer is invoked, so a later change of loadType needs a new
 * invocation.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import com.hncj.android.repository.db.entity.RecordEntity

class SelectedRecordsObserver(private val fragment: RecordListFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: RecordListFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val loadType = fragment.loadType
        val flow = viewModel.selectedSent
        // loadType 1 watches the receive state; every other value watches the send state. Newer
        // states cancel pending handling.
        val receivedRecordsFlow = if (loadType != 1) {
            flow.asStateFlow()
        } else {
            viewModel.selectedReceived.asStateFlow()
        }
        // A StateFlow never completes, so this suspends until the calling coroutine is cancelled.
        receivedRecordsFlow.collectLatest(SelectedItemsCollector(fragment) as suspend (Set<RecordEntity>) -> Unit)
    }
}
