/*
 * Resolves one of two helpers from Koin on each call, chosen by index; any index but 0 gives the
 * event tracker.
 */
package callbacks

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import tracking.EventTracker
import app.wifi.WifiP2pController

/** Koin lookup of the base fragment's helpers: 0 the Wi-Fi Direct controller, 1 the event tracker. */
class FragmentHelperLookup(private val component: KoinComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> component.get<WifiP2pController>()
        else -> component.get<EventTracker>()
    }
}
