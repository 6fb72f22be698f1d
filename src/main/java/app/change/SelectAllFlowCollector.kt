package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

suspend fun SelectAllFlowCollector(fragment: SelectAllFragment) {
    val pendingFlow = SelectAllFragment.obtainViewModel(fragment).pendingFlow
    // Passes each pending value to SelectAllListUpdate along with the fragment.
    FlowUtils.collect(pendingFlow) { value ->
        (SelectAllListUpdate(fragment, null) as suspend (Any?) -> Unit)(value)
    }
}
