/*
 * Collects selectionState from the select-all view model and hands each state to an
 * IgnoreSelectionState built with 2. A newer state cancels the previous handler.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class ObserveSelectionState(private val fragment: SelectAllFragment) {
    suspend operator fun invoke() {
        SelectAllFragment.getViewModel(fragment).selectionState.asStateFlow()
            .collectLatest { state -> (IgnoreSelectionState(2, null) as suspend (Any?) -> Unit)(state) }
    }
}
