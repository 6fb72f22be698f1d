/*
 * Runs RecordListLoader each time the activity reaches CREATED and cancels it when the lifecycle
 * falls below that state; the call suspends until the activity is destroyed.
 */
package app.recordlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlinx.coroutines.CoroutineScope

class RecordListLifecycleCollector(private val activity: RecordListActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, RecordListLoader(activity) as suspend CoroutineScope.() -> Unit)
    }
}
