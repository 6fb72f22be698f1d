/*
 * Collects the view model's editMode flow and hands each value to SelectModeToggleCollector, which
 * swaps the ad adapter and the record adapters' select mode.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EditModeObserver(private val fragment: RecordListFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is not used.
     */
    constructor(fragment: RecordListFragment, c: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Each new edit mode cancels the handling of the previous one.
        fragment.viewModel.editMode.collectLatest(SelectModeToggleCollector(fragment) as suspend (Boolean) -> Unit)
    }
}
