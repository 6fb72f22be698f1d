package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity

internal class ImportDetailLifecycleCollector(
    private val label: ImportDetailActivity
) {
    suspend fun run() {
        // Runs the lambda while at least CREATED; it is cancelled below CREATED and restarted on
        // return.
        label.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ImportDetailLifecycleLambda(label).invoke()
        }
    }
}
