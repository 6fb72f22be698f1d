/*
 * Builds the fragment's transfer list pipeline and collects it. Each refreshFlow emission restarts
 * LoadTransferListTask through transformLatest. flowOn moves that upstream work onto the IO
 * dispatcher. TransferImageListFlow then wraps the result with the load type and view model.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flowOn
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import app.recordlist.LoadTransferListTask
import kotlinx.coroutines.Dispatchers

class ImageTransferLambda(private val fragment: TransferImageFragment) : suspend (CoroutineScope) -> Unit {
    /** The form TransferImageLauncher launches. */
    constructor(fragment: TransferImageFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val viewModel = fragment.getTransferViewModel()
        val loadType = fragment.getLoadType()
        // collectLatest cancels an ImageListUpdateCoroutine still handling an older list once a
        // newer one is emitted.
        TransferImageListFlow(
            viewModel.refreshFlow.transformLatest(LoadTransferListTask(null, loadType, viewModel))
                .flowOn(Dispatchers.IO),
            loadType,
            viewModel
        ).collectLatest(ImageListUpdateCoroutine(fragment, null) as suspend (Any?) -> Unit)

    }
}
