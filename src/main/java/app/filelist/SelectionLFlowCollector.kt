package app.filelist

import app.util.FlowUtils
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileListActivity

class SelectionLFlowCollector(
    private val activity: FileListActivity
) {
    suspend operator fun invoke() {
        // Suspends while the path label flow is collected, handing each value to PathLabelUpdater.
        FlowUtils.collectFlow(
            (activity.editModeViewModelLazy.value as EditModeViewModel).pathLabelFlow,
            PathLabelUpdater(activity)
        )
    }
}
