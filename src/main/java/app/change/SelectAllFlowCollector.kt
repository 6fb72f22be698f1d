package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

suspend fun SelectAllFlowCollector(fragment: SelectAllFragment) {
    val selectedCategoriesFlow = SelectAllFragment.getViewModel(fragment).selectedCategoriesFlow
    // Passes each list of categories to SelectAllListUpdate along with the fragment.
    FlowUtils.collect(selectedCategoriesFlow) { value ->
        (SelectAllListUpdate(fragment, null) as suspend (Any?) -> Unit)(value)
    }
}
