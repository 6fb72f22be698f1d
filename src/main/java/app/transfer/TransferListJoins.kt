package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The transfer list's suspend functions in the launchable form their Java callers build
// (`new X(args, null)`); each runs the function of the same name.

class TransferCategoryCounter2(
    private val adapter: TransferAdapter,
    private val transfers: List<TransferItem>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransferCategoryCounter2(adapter, transfers)
}

class TransferAdapterRefresher(
    private val adapter: TransferAdapter,
    private val categoryList: List<TransferCategory>,
    private val progressList: List<Int>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransferAdapterRefresher(adapter, categoryList, progressList)
}

class TransferAdapterCountUpdater(
    private val adapter: TransferAdapter,
    private val transfers: List<TransferItem>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransferAdapterCountUpdater(adapter, transfers)
}

class TransferReceiveCollector3(private val fragment: TransferReceiveFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransferReceiveCollector3(fragment)
}

class TransferFinishCollector2(private val fragment: TransferFinishFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransferFinishCollector2(fragment)
}

class TransferStopCollector2(private val fragment: TransferStopFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransferStopCollector2(fragment)
}

class TransferStopStateCollector(private val fragment: TransferStopFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransferStopStateCollector(fragment)
}

/** TransferCategoryCounter's hand-over on the main thread: the counted rows and counts to [block]. */
internal class TransferCategoryCounterBlock(
    private val block: (List<TransferCategory>, List<Int>) -> Any?,
    private val categories: List<TransferCategory>,
    private val counts: List<Int>,
) {
    fun invoke() = block(categories, counts)
}
