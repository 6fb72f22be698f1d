/*
 * Collects selectedSizeFlow from the select-all view model and passes each value to a new
 * SelectAllSizeUpdater. collectLatest cancels an unfinished update when a newer value arrives.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlinx.coroutines.flow.collectLatest

class ObserveResultsFlow(private val fragment: SelectAllFragment) {
    suspend operator fun invoke() {
        SelectAllFragment.getViewModel(fragment).selectedSizeFlow
            .collectLatest { result -> (SelectAllSizeUpdater(fragment, null) as suspend (Any?) -> Unit)(result) }
    }
}
