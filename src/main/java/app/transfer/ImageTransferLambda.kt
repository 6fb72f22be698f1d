package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import app.recordlist.LoadTransferListTask
import coroutines.DispatchersHolder

private class ImageTransferLambda(private val fragment: TransferImageFragment) {

    suspend operator fun invoke() {
        val viewModel = fragment.getTransferViewModel()
        val loadType = fragment.getLoadType4()
        // transformLatest cancels an unfinished load when refreshFlow emits again, and flowOn runs
        // that loading on the io dispatcher.
        TransferImageListFlow(
            viewModel.refreshFlow.transformLatest(LoadTransferListTask(null, loadType, viewModel))
                .flowOn(DispatchersHolder.io),
            loadType,
            viewModel
        ).collectLatest(ImageListUpdateCoroutine(fragment, null))

    }
}
