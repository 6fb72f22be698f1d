package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment

private class CodeTransferLambda(private val fragment: TransferCodeFragment) {

    suspend operator fun invoke() {
        // Reading value creates the lazy view model. collectLatest drops the handling of an older
        // state once a newer one arrives.
        fragment.codeViewModelLazy.value.codeState.collectLatest(CodeFragmentLambdaCoroutine(fragment, null))

    }
}
