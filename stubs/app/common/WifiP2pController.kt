// Stand-in for the maker's ad SDK network monitor (CJAdSdk): the SDK would feed it from connectivity callbacks; here the network counts as up until set otherwise.
package app.common

import kotlinx.coroutines.flow.MutableStateFlow

object WifiP2pController {
    val isNetworkAvailable = MutableStateFlow(true)
}
