/*
 * Receives the Wi-Fi P2P system broadcasts and forwards each to the WifiP2pController held in
 * controllerLazy. A connected connection-state change asks the framework for connection info, a
 * this-device change publishes the device's name, address and status to the controller's
 * deviceFlow, a peers change starts RequestPeersCoroutine on the IO dispatcher, and a P2P state
 * change updates p2pEnabled. Unknown or null actions are ignored.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.zalvenor.kreplacement.p2p.P2pDevice;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.component.KoinComponent;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.koin.core.Koin;
import app.di.WifiP2pControllerLookup;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;

public final class WifiDirectReceiver extends BroadcastReceiver implements KoinComponent {
    /**
     * Resolved by WifiP2pControllerLookup on the first getValue; SYNCHRONIZED mode means
     * concurrent first calls get one shared result, and later broadcasts reuse it.
     */
    public final Lazy controllerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WifiP2pControllerLookup(this, 11));

    @Override
    public final Koin getKoin() {
        // Returns the process-wide Koin instance, so Koin must have been started before any lookup
        // through this receiver.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            // Dispatches on the action's hash code first and then confirms with equals, since
            // different strings can share a hash; a matching hash with an unequal string simply
            // returns.
            int hashCode = action.hashCode();
            Lazy controllerLazy = this.controllerLazy;
            switch (hashCode) {
                case -1772632330:
                    if (action.equals("android.net.wifi.p2p.CONNECTION_STATE_CHANGE")) {
                        NetworkInfo parcelableExtra = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                        // A missing NetworkInfo extra or a disconnect is ignored, so connection
                        // info is only requested once the link is up.
                        if (parcelableExtra == null || !parcelableExtra.isConnected()) {
                            return;
                        }
                        WifiP2pController wifiP2pController = (WifiP2pController) controllerLazy.getValue();
                        WifiP2pManager wifiP2pManager = wifiP2pController.manager;
                        if (wifiP2pManager != null) {
                            WifiP2pManager.Channel channel = wifiP2pController.channel;
                            if (channel != null) {
                                // The result is delivered to the controller's connectionInfoHandler.
                                wifiP2pManager.requestConnectionInfo(channel, wifiP2pController.connectionInfoHandler);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("channel");
                                throw null;
                            }
                        }
                        // The manager is checked before the channel; either being unset throws
                        // UninitializedPropertyAccessException out of onReceive.
                        Intrinsics.throwUninitializedPropertyAccessException("manager");
                        throw null;
                    }
                    return;
                case -1566767901:
                    if (action.equals("android.net.wifi.p2p.THIS_DEVICE_CHANGED")) {
                        WifiP2pDevice wifiP2pDevice = (WifiP2pDevice) intent.getParcelableExtra("wifiP2pDevice");
                        if (wifiP2pDevice != null) {
                            Log.e("WifiDirectBroadcastReceiver", "WIFI_P2P_THIS_DEVICE_CHANGED_ACTION: " + wifiP2pDevice.deviceName + "  " + wifiP2pDevice.deviceAddress);
                            MutableStateFlow stateFlowHolder = ((WifiP2pController) controllerLazy.getValue()).deviceFlow;
                            Object value;
                            String deviceName;
                            String deviceAddress;
                            String status;
                            // Retries compareAndSet until the value it read is still current; the
                            // new P2pDevice is built only from the broadcast's device, so a
                            // concurrent write is simply overwritten on the next try.
                            do {
                                value = stateFlowHolder.getValue();
                                P2pDevice p2pDevice = (P2pDevice) value;
                                deviceName = wifiP2pDevice.deviceName;
                                Intrinsics.checkNotNullExpressionValue(deviceName, "deviceName");
                                deviceAddress = wifiP2pDevice.deviceAddress;
                                Intrinsics.checkNotNullExpressionValue(deviceAddress, "deviceAddress");
                                // The numeric framework status is passed through
                                // WifiP2pDeviceStatus.describe to get the String stored as the
                                // third P2pDevice field.
                                status = WifiP2pDeviceStatus.describe(wifiP2pDevice.status);
                            } while (!stateFlowHolder.compareAndSet(value, new P2pDevice(deviceName, deviceAddress, status)));
                            return;
                        }
                        return;
                    }
                    return;
                case -1394739139:
                    if (action.equals("android.net.wifi.p2p.PEERS_CHANGED")) {
                        // Peer handling runs in RequestPeersCoroutine on a fresh IO-dispatcher
                        // scope, so onReceive returns without waiting for it.
                        CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new RequestPeersCoroutine((WifiP2pController) controllerLazy.getValue(), null), 3);
                        return;
                    }
                    return;
                case 1695662461:
                    if (action.equals("android.net.wifi.p2p.STATE_CHANGED")) {
                        // A missing extra reads as -1, which is not WIFI_P2P_STATE_ENABLED (2), so
                        // it lands in the false branch.
                        int state = intent.getIntExtra("wifi_p2p_state", -1);
                        // Every state other than enabled sets p2pEnabled to false.
                        if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                            Log.e("WifiDirectBroadcastReceiver", "Wifi P2P is enabled");
                            ((WifiP2pController) controllerLazy.getValue()).p2pEnabled.setValue(Boolean.TRUE);
                            return;
                        } else {
                            ((WifiP2pController) controllerLazy.getValue()).p2pEnabled.setValue(Boolean.FALSE);
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
