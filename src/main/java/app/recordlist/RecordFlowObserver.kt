/*
 * Feeds each record list from the fragment's view model to RecordListUpdater.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RecordFlowObserver(private val fragment: RecordListFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: RecordListFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // collectLatest cancels an unfinished update when a newer list arrives, even during its
        // 100 ms delay.
        fragment.viewModel.records.collectLatest(RecordListUpdater(fragment))
    }
}
