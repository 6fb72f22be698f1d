// The change area's classes and fields under the other names their callers use.
package app.change

import app.model.ExpandableFileNode
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Kind 1 runs after packing: the success prompt and the QR screen. */
internal fun PackFinishCallback(fragment: SelectAllFragment, kind: Int): () -> Unit = SelectAllActionRunner(fragment, kind)

@Suppress("UNCHECKED_CAST")
fun SelectAllTask(model: ChangeViewModel, continuation: Continuation<*>?) =
    SelectAllCategoriesTask(model, continuation) as suspend CoroutineScope.() -> Unit

/** Packing the selection into the transfer list: ChangeListLoader, as a launch block. */
@Suppress("UNCHECKED_CAST")
fun PackFilesTask(model: ChangeViewModel, onComplete: () -> Unit, context: android.content.Context, continuation: Continuation<*>?) =
    ChangeListLoader(model, onComplete, context, continuation) as suspend CoroutineScope.() -> Unit

@Suppress("UNCHECKED_CAST")
fun ResultCollector(fragment: SelectAllFragment) = SelectAllSizeUpdater(fragment, null) as suspend (Any?) -> Unit

@Suppress("UNCHECKED_CAST")
fun SelectionStateCollector() = SetSuspendLambda(2, null) as suspend (Any?) -> Unit

/** ChangeMediaSelectionSync's first run in MediaSelectionCoroutine: the adapter shows [select]. */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.ChangeMediaSelectionPrepare(fragment: ChangeMediaFragment, select: Set<ExpandableFileNode>) =
    (ChangeMediaSelectionSync(fragment, select, null) as suspend CoroutineScope.() -> Unit)(this)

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
    override suspend fun invoke(p1: CoroutineScope) = fragment.ChangeMediaLifecycleCollector()
}

/** MediaFlowCollector as MediaListCollector launches it, a launch block. */
class MediaFlowCollector(private val fragment: ChangeMediaFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = MediaFlowCollector(fragment)
}

/** ChangeMediaExpandCollector as MediaSelectionCollector launches it, a launch block. */
class ChangeMediaExpandCollector(private val fragment: ChangeMediaFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.ChangeMediaExpandCollector()
}
