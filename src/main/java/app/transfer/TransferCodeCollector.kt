/*
 * Collects the Wi-Fi controller's device flow and hands each value to ConnectDeviceCoroutine for
 * the fragment.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

suspend fun collectTransferCode(fragment: TransferCodeFragment) {
    val flow = fragment.wifiControllerLazy.value.deviceFlow
    // With collectLatest, a new emission cancels the block still running for the previous value.
    flow.collectLatest(ConnectDeviceCoroutine(fragment) as suspend (Any?) -> Unit)
}

/** [collectTransferCode] as TransferCodeLauncher launches it. */
class TransferCodeCollector(private val fragment: TransferCodeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored; only the fragment is kept.
     */
    constructor(fragment: TransferCodeFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = collectTransferCode(fragment)
}
