/*
 * Each call fetches the Wi-Fi Direct controller single through the given component; the result is
 * the same whatever the index.
 */
package app.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.wifi.WifiP2pController

/** Koin lookup by slot: 11 (the broadcast receiver's) the Wi-Fi Direct controller. */
class WifiP2pControllerLookup(private val component: KoinComponent, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = component.get<WifiP2pController>()
}
