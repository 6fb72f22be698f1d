/*
 * Collects the edit-mode view model's pathLabelFlow for a FileListActivity and passes each value
 * to PathLabelUpdater.
 */
package app.filelist

import app.util.FlowUtils
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PathLabelCollector(
    private val activity: FileListActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: FileListActivity, c: Continuation<*>?) : this(activity)

    /**
     * The scope is unused. This forwards to the no-argument invoke.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    /**
     * The cast throws ClassCastException if the holder yields anything other than an
     * EditModeViewModel.
     */
    suspend operator fun invoke() {
        // Suspends while the path label flow is collected, handing each value to PathLabelUpdater.
        FlowUtils.collectFlow(
            (activity.editModeViewModelLazy.value as EditModeViewModel).pathLabelFlow,
            PathLabelUpdater(activity)
        )
    }
}
