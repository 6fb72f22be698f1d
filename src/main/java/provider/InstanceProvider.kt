/*
 * Resolved from the component's Koin container on every call; only slot 14 differs, so any other
 * slot, listed or not, yields TransferManager.
 */
package provider

import app.transfer.TransferManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.wifi.WifiP2pController

/** Koin lookup by slot: 14 the Wi-Fi Direct controller, the others (13, 15, 22) the TransferManager. */
class InstanceProvider(private val component: KoinComponent, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        14 -> component.get<WifiP2pController>()
        else -> component.get<TransferManager>()
    }
}
