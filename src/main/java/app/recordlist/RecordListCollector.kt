/*
 * Runs RecordFlowLauncher for the record list fragment while the fragment's lifecycle is at least
 * CREATED.
 */
package app.recordlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RecordListCollector(
    private val fragment: RecordListFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, so this builds the same collector as the primary
     * constructor.
     */
    constructor(fragment: RecordListFragment, c: Continuation<*>?) : this(fragment)

    /**
     * This suspends until the fragment is destroyed. The scope passed in goes unused, and the
     * launcher gets the scope that repeatOnLifecycle creates.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle 会在内部开启协程，并在生命周期不满足时自动取消
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (RecordFlowLauncher(fragment) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
