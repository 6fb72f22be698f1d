/*
 * Collects the edit-mode view model's selectionCountFlow for a FileListActivity and passes each
 * value to SelectionCountUpdater.
 */
package app.filelist

import app.util.FlowUtils
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SelectionCountCollector(
    private val activity: FileListActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is dropped. Only the activity is kept.
     */
    constructor(activity: FileListActivity, c: Continuation<*>?) : this(activity)

    /**
     * Ignores the scope and forwards to the no-argument invoke, which suspends while the flow is
     * collected.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Each selection count from the edit-mode model is handed to SelectionCountUpdater.
        FlowUtils.collectFlow(
            (activity.editModeViewModelLazy.value as EditModeViewModel).selectionCountFlow,
            SelectionCountUpdater(activity)
        )
    }
}
