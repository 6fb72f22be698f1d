// The change area's Java coroutine classes in the forms its Kotlin code runs them in.
package app.change

import app.model.ExpandableFileNode
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** MediaSelectionCollector run in the picker's lifecycle block. */
@Suppress("UNCHECKED_CAST")
suspend fun ChangeMediaFragment.mediaSelectionCollector() =
    coroutineScope { (MediaSelectionCollector(this@mediaSelectionCollector, null) as suspend CoroutineScope.() -> Unit)(this) }

/** MediaListCollector run on each folder list. */
@Suppress("UNCHECKED_CAST")
suspend fun ChangeMediaFragment.mediaListCollector(list: List<ExpandableFileNode>) =
    (MediaListCollector(this, null) as suspend (List<ExpandableFileNode>) -> Unit)(list)

/** ChangeMediaLifecycleCollector as ChangeMediaFragment launches it, a launch block. */
class ChangeMediaLifecycleCollector(private val fragment: ChangeMediaFragment) : suspend (CoroutineScope) -> Unit {
    // The scope argument is not read. The fragment's ChangeMediaLifecycleCollector extension runs
    // inside the launched coroutine, and that coroutine completes when the extension returns.
    override suspend fun invoke(p1: CoroutineScope) = fragment.ChangeMediaLifecycleCollector()
}

/** MediaFlowCollector as MediaListCollector launches it, a launch block. */
class MediaFlowCollector(private val fragment: ChangeMediaFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * This one-argument call resolves to a MediaFlowCollector function, not to this class's
     * two-argument constructor, so the block runs that function's work for the fragment.
     */
    override suspend fun invoke(p1: CoroutineScope) = MediaFlowCollector(fragment)
}

/** ChangeMediaExpandCollector as MediaSelectionCollector launches it, a launch block. */
class ChangeMediaExpandCollector(private val fragment: ChangeMediaFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * As in the blocks above, the launch's scope is ignored and the fragment's
     * ChangeMediaExpandCollector extension does the work; the launched coroutine finishes when the
     * extension returns or throws.
     */
    override suspend fun invoke(p1: CoroutineScope) = fragment.ChangeMediaExpandCollector()
}
