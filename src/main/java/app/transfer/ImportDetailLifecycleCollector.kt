/*
 * Runs ImportDetailCollectLambda each time the activity's lifecycle reaches CREATED, and cancels
 * it when the lifecycle falls below that state; invoking the object only calls `run`.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import kotlinx.coroutines.CoroutineScope

internal class ImportDetailLifecycleCollector(
    private val activity: ImportDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (ImportDetailCollectLambda(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
