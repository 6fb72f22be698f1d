package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Maps the view model's media items for this page on the IO dispatcher and
 * collects the result with collectLatest.
 */
internal class TransferMediaCollectCoroutine(
    private val fragment: TransferMediaFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form MediaLaunchCollector launches. */
    constructor(fragment: TransferMediaFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        val vm = fragment.transferViewModel
        // Read once, so later changes to the fragment's page index do not affect this collection.
        val loadType = fragment.getLoadType()
        // flowOn moves only the mapping to IO; collection stays on the caller's dispatcher.
        // mapLatest drops a mapping overtaken by newer items.
        val mapped = vm.mediaItems.mapLatest { mediaItemsFor(it, loadType, vm) }.flowOn(Dispatchers.IO)
        MediaItemsFlow(mapped, loadType, vm)
            .collectLatest { data -> mediaFlowSync(fragment, data) }
    }
}
