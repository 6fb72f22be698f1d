/*
 * Wrapper classes that hold a suspend function's arguments until they are launched, plus a plain
 * holder for a two-list callback. No wrapper keeps the continuation it receives, and none reads
 * the scope passed to invoke. Each invocation calls the function anew, so a wrapper launched twice
 * runs it twice with the same arguments.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The transfer list's suspend functions in the launchable form their Java callers build
// (`new X(args, null)`); each runs the function of the same name.

class TransferAdapterCategoryCounter(
    private val adapter: TransferAdapter,
    private val transfers: List<TransferItem>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This two-argument call cannot match the class's three-argument constructor, so it resolves
     * to the top-level suspend function rather than building another wrapper; the same holds for
     * every invoke in this file.
     */
    override suspend fun invoke(scope: CoroutineScope) = TransferAdapterCategoryCounter(adapter, transfers)
}

class TransferAdapterRefresher(
    private val adapter: TransferAdapter,
    private val categoryList: List<TransferCategory>,
    private val progressList: List<Int>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TransferAdapterRefresher(adapter, categoryList, progressList)
}

class TransferAdapterCountUpdater(
    private val adapter: TransferAdapter,
    private val transfers: List<TransferItem>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TransferAdapterCountUpdater(adapter, transfers)
}

class ReceiveExpectedItemsCollector(private val fragment: TransferReceiveFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The one-argument call picks the function too, because the constructor also needs a
     * continuation.
     */
    override suspend fun invoke(scope: CoroutineScope) = ReceiveExpectedItemsCollector(fragment)
}

class FinishSendingDoneCollector(private val fragment: TransferFinishFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FinishSendingDoneCollector(fragment)
}

class StopSendingDoneCollector(private val fragment: TransferStopFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StopSendingDoneCollector(fragment)
}

class TransferStopStateCollector(private val fragment: TransferStopFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TransferStopStateCollector(fragment)
}

/** TransferCategoryCounter's hand-over on the main thread: the counted rows and counts to [block]. */
internal class TransferCategoryCounterBlock(
    private val block: (List<TransferCategory>, List<Int>) -> Any?,
    private val categories: List<TransferCategory>,
    private val counts: List<Int>,
) {
    /**
     * Returns whatever block returns and passes the lists on as they were given.
     */
    fun invoke() = block(categories, counts)
}
