package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment

private class ImageFragmentFlowLambda(private val fragment: TransferImageFragment) {

    suspend operator fun invoke() {
        // Watches the selection for this fragment's load type. A newer selection cancels the
        // update still running for an older one.
        fragment.getEditModeViewModel().getSelectionFlow(fragment.getLoadType4()).collectLatest(
            SelectionUpdateCoroutine(fragment, null)
        )
    }
}
