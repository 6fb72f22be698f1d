package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectTransferCode(fragment: TransferCodeFragment) {
    val flow = fragment.wifiLazy.value.deviceFlow
    // collectLatest cancels work on an older device as soon as a newer one is emitted.
    flow.collectLatest(ConnectDeviceCoroutine(fragment))
}
