/*
 * Each wrapper runs one selection task inside a fresh coroutineScope, so invoke returns only after
 * the task and any coroutines it launched have finished.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** After loading, every app is selected: SelectFilteredContactsTask takes the apps of the grouped list. */
class AppListUpdate(private val model: ChangeViewModel, private val items: List<Any>) {
    /**
     * The unchecked cast assumes the task's value is a suspend block with a CoroutineScope
     * receiver; any other type throws ClassCastException at this point.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = coroutineScope {
        (SelectFilteredContactsTask(model, items, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}

/** After loading, every file of [type] in [files] is selected through ChangeSelectionUpdate. */
class FileListUpdate(private val model: ChangeViewModel, private val type: Int, private val files: List<Any>) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = coroutineScope {
        (ChangeSelectionUpdate(model, type, files, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
