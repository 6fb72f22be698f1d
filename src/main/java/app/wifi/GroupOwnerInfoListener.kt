package app.wifi

import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager

/**
 * Interim connection-info listener while ConnectionInfoHandler waits for the receiver's server
 * (app.transfer2.ServerStarter) to enter the build: its group-owner branch only, so the sender's
 * group marks the QR code valid and listens for the receiver's hello.
 */
class GroupOwnerInfoListener(private val owner: WifiP2pController) : WifiP2pManager.ConnectionInfoListener {
    override fun onConnectionInfoAvailable(info: WifiP2pInfo) {
        if (info.groupOwnerAddress != null && info.groupFormed && info.isGroupOwner) {
            owner.isGroupOwner.value = true
            owner.lazyHelper.value.startListening()
        }
    }
}
