/*
 * Extends Robolectric's WifiP2pManager shadow so tests can drive discovery and peer lookup. Each
 * override answers its listener in a later main-looper task, never inside the call, and only runs
 * when the test idles the looper. The peer list and the discovering flag live on the companion, so
 * every shadow instance shares them.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWifiP2pManager

/**
 * Robolectric's WifiP2pManager shadow with the calls it leaves out (cancelConnect, discoverPeers,
 * requestPeers): they answer on the main looper as the system would, and the peers found are
 * [peers].
 */
@Implements(WifiP2pManager::class)
class ShadowP2pPeers : ShadowWifiP2pManager() {
    @Implementation
    protected fun cancelConnect(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener?) {
        Handler(Looper.getMainLooper()).post { listener?.onSuccess() }
    }

    @Implementation
    protected fun discoverPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener?) {
        discovering = true
        Handler(Looper.getMainLooper()).post { listener?.onSuccess() }
    }

    @Implementation
    protected fun requestPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.PeerListListener) {
        // The list is copied at request time, so later changes to peers do not reach a result that
        // is already posted.
        val found = WifiP2pDeviceList(ArrayList(peers))
        Handler(Looper.getMainLooper()).post { listener.onPeersAvailable(found) }
    }

    companion object {
        /**
         * Tests set this before the controller asks for peers; it stays set until a test changes
         * it.
         */
        @JvmStatic
        var peers: List<WifiP2pDevice> = emptyList()

        /**
         * discoverPeers sets this and nothing here clears it. Tests reset it to false and poll it
         * to see discovery start.
         */
        @JvmStatic
        var discovering = false

        /** A phone that owns a group, as the peer list shows it. */
        fun groupOwner(name: String, address: String) = WifiP2pDevice().apply {
            deviceName = name
            deviceAddress = address
            groupCapability = 1 // GROUP_CAPAB_GROUP_OWNER
            status = WifiP2pDevice.AVAILABLE
        }
    }
}
