package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun SelectAllFlowCollector(fragment: SelectAllFragment) {
    val selectedCategoriesFlow = SelectAllFragment.getViewModel(fragment).selectedCategoriesFlow
    // Passes each list of categories to SelectAllListUpdate along with the fragment.
    selectedCategoriesFlow.collectLatest { value ->
        (SelectAllListUpdate(fragment, null) as suspend (Any?) -> Unit)(value)
    }
}
