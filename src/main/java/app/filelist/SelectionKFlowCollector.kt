package app.filelist

import app.util.FlowUtils
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileListActivity

class SelectionKFlowCollector(
    private val activity: FileListActivity
) {
    suspend operator fun invoke() {
        // Each selection count from the edit-mode model is handed to SelectionCountUpdater.
        FlowUtils.collectFlow(
            (activity.editModeViewModelLazy.value as EditModeViewModel).selectionCountFlow,
            SelectionCountUpdater(activity)
        )
    }
}
