/*
 * Handles a click on the file list screen in one of two ways, chosen by kind. Kind 0 goes back to
 * the main screen. Any other kind shows a loading dialog and starts RefreshListAction on the IO
 * dispatcher in the edit-mode view model's scope.
 */
package app.filelist

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineHelpersKt
import app.media.TaskRunner
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.main.MainActivity

class FileListClickListener(
    private val kind: Int,
    private val activity: FileListActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing after starting MainActivity takes this screen off the back stack, so
                // Back does not return to it.
                activity.finish()
            }
            else -> {
                activity.dialog.showLoading("文件打包中", true)
                val model = activity.editModeViewModelLazy.value as EditModeViewModel
                val runner = TaskRunner(activity, 1)
                // Tying the job to viewModelScope cancels it once the view model is cleared;
                // RefreshListAction is handed the model, runner and activity.
                CoroutineHelpersKt.launch(
                    model.viewModelScope,
                    Dispatchers.IO,
                    null,
                    RefreshListAction(model, runner, activity),
                    0
                )
            }
        }
    }
}
