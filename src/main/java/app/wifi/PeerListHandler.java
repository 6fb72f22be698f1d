/*
 * Picks the peer to connect to when the framework delivers a peer list. It logs every peer, then
 * searches for the first group owner whose name contains the controller's pendingDevice value and
 * sends it a push-button connect request handled by ConnectDeviceListener. When no such owner
 * exists, or the request cannot be sent, it releases the controller's mutex instead.
 */
package app.wifi;

import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import java.util.Iterator;

import kotlinx.coroutines.sync.Mutex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PeerListHandler implements WifiP2pManager.PeerListListener {
    public final WifiP2pController controller;

    public PeerListHandler(WifiP2pController wifiP2pController) {
        this.controller = wifiP2pController;
    }

    @Override
    public final void onPeersAvailable(WifiP2pDeviceList wifiP2pDeviceList) {
        Iterable<WifiP2pDevice> deviceList = wifiP2pDeviceList.getDeviceList();
        Intrinsics.checkNotNullExpressionValue(deviceList, "getDeviceList(...)");
        // Logging pass only; the search below iterates the list again.
        for (WifiP2pDevice wifiP2pDevice : deviceList) {
            String name = wifiP2pDevice.deviceName;
            Log.e("WifiManager", "searchDeviceList: " + name + "  " + wifiP2pDevice.isGroupOwner());
        }
        WifiP2pController wifiP2pController = this.controller;
        Log.e("WifiManager", "服务端id: " + ((String) wifiP2pController.pendingDevice.getValue()));
        Iterable allDevices = wifiP2pDeviceList.getDeviceList();
        Intrinsics.checkNotNullExpressionValue(allDevices, "getDeviceList(...)");
        Iterator iterator = allDevices.iterator();
        Object found;
        // Look for a group owner whose name contains the expected server id
        while (true) {
            if (!iterator.hasNext()) {
                // Exhausting the list without a match leaves found null, which the check below
                // treats as no server.
                found = null;
                break;
            }
            found = iterator.next();
            WifiP2pDevice candidate = (WifiP2pDevice) found;
            if (candidate.isGroupOwner()) {
                String candidateName = candidate.deviceName;
                Intrinsics.checkNotNullExpressionValue(candidateName, "deviceName");
                // The match is a case-sensitive substring test on String.valueOf(pendingDevice),
                // so a pending id of A1B2 matches a group owner named Phone-A1B2 but not
                // phone-a1b2, and a null pending value searches for the text null.
                if (StringsKt.contains(candidateName, String.valueOf(wifiP2pController.pendingDevice.getValue()), false)) {
                    break;
                }
            }
        }
        WifiP2pDevice groupOwner = (WifiP2pDevice) found;
        Mutex pendingConnectionState = wifiP2pController.mutex;
        if (groupOwner == null) {
            // No matching owner: the mutex is unlocked without an isLocked check, so it must be
            // held at this point or unlock throws.
            pendingConnectionState.unlock(null);
            return;
        }
        String deviceName = groupOwner.deviceName;
        Intrinsics.checkNotNullExpressionValue(deviceName, "deviceName");
        String deviceAddress = groupOwner.deviceAddress;
        Intrinsics.checkNotNullExpressionValue(deviceAddress, "deviceAddress");
        NoopCallback successCallback = NoopCallback.SUCCESS;
        NoopCallback failureCallback = NoopCallback.FAILURE;
        WifiP2pConfig wifiP2pConfig = new WifiP2pConfig();
        wifiP2pConfig.deviceAddress = deviceAddress;
        // The connection uses push-button setup.
        wifiP2pConfig.wps.setup = WpsInfo.PBC;
        try {
            WifiP2pManager.Channel channel = wifiP2pController.channel;
            if (channel == null) {
                // An unset channel or manager throws UninitializedPropertyAccessException, which
                // the catch below handles like a failed connect.
                Intrinsics.throwUninitializedPropertyAccessException("channel");
                throw null;
            }
            WifiP2pManager wifiP2pManager = wifiP2pController.manager;
            if (wifiP2pManager != null) {
                wifiP2pManager.connect(channel, wifiP2pConfig, new ConnectDeviceListener(successCallback, wifiP2pController, failureCallback));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
        } catch (Exception e) {
            Log.e("WifiManager", "connectToDevice  onFailure: " + e);
            // Guarded by isLocked because unlocking a free Mutex throws, and that exception would
            // escape the catch.
            if (pendingConnectionState.isLocked()) {
                pendingConnectionState.unlock(null);
            }
        }
    }
}
