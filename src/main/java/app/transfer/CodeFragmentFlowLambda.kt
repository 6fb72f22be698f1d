package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CodeFragmentFlowLambda(private val fragment: TransferCodeFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: TransferCodeFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // Reading value resolves the Wi-Fi Direct controller. A newer visibility value cancels the handling
        // of an older one.
        fragment.wifiControllerLazy.value.isGroupOwner.collectLatest(
            QrVisibilityCoroutine(fragment, null)
        )
    }
}
