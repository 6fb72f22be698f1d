/*
 * Runs LaunchFileListTasks each time the activity reaches STARTED, cancels it when the activity
 * drops below that state, and suspends until the activity is destroyed.
 */
package app.filelist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.files.FileListActivity
import kotlinx.coroutines.CoroutineScope

class LifecycleFlowCollector(
    private val activity: FileListActivity
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            LaunchFileListTasks(activity) as suspend CoroutineScope.() -> Unit
        )
    }
}
