package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the select-all screen's collectors: list, selected count, size, empty state, selection. */
fun SelectAllLaunchTask(fragment: SelectAllFragment): suspend CoroutineScope.() -> Unit = {
    launch { SelectAllFlowCollector(fragment) }
    launch { fragment.collectSelectAllState() }
    launch { ObserveResultsFlow(fragment)() }
    launch { fragment.collectSelectAllGroup() }
    launch { ObserveSelectionState(fragment)() }
}
