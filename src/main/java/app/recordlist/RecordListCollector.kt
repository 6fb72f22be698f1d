package app.recordlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.CoroutineScope

class RecordListCollector(
    private val fragment: RecordListFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle 会在内部开启协程，并在生命周期不满足时自动取消
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            RecordFlowLauncher(fragment).invoke(this)
        }
    }
}
