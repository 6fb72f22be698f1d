package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment

private class CodeFragmentFlowLambda(private val fragment: TransferCodeFragment) {

    suspend operator fun invoke() {
        // Reading value creates the lazy view model. A newer visibility value cancels the handling
        // of an older one.
        fragment.qrViewModelLazy.value.qrVisibility.collectLatest(
            QrVisibilityCoroutine(fragment, null)
        )
    }
}
