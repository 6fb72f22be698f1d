/*
 * Builds suspend blocks that empty ChangeViewModel selections, either for all categories or for
 * one position. Each block ends with a single notification call after the flows are cleared.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Clears the selection of all six categories and their checked states, then reports it once. */
@Suppress("UNUSED_PARAMETER")
fun DeselectAllTask(model: ChangeViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    model.selectedApps.value = emptySet()
    for (type in 1..4) {
        // Types 1 to 4 are the file categories, and selectionFor returns a separate flow for each
        // one.
        model.selectionFor(type).value = emptySet()
    }
    model.selectedContacts.value = emptySet()
    model.checkedStates.clear()
    model.bumpVersion()
}

/** Clears the selection of the category at [position] (0 apps, 1-4 files, 5 contacts). */
@Suppress("UNUSED_PARAMETER")
fun DeselectAllAction(position: Int, model: ChangeViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    when (position) {
        // Any position outside 0 to 4, not only 5, empties the contacts; for example 9 or -1.
        0 -> model.selectedApps.value = emptySet()
        1, 2, 3, 4 -> model.selectionFor(position).value = emptySet()
        else -> model.selectedContacts.value = emptySet()
    }
    model.updateSelection(position, false, true)
}
