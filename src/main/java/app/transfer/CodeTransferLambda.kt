package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CodeTransferLambda(private val fragment: TransferCodeFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: TransferCodeFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // Reading value resolves the transfer manager. collectLatest drops the handling of an older
        // state once a newer one arrives.
        fragment.transferManagerLazy.value.receiverAddress.collectLatest(CodeFragmentLambdaCoroutine(fragment, null))

    }
}
