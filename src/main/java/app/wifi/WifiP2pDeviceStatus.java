// Text of a Wi-Fi Direct peer's status, as the peer state shows it.
package app.wifi;

import android.net.wifi.p2p.WifiP2pDevice;

/**
 * A static helper only; it is never instantiated.
 */
public final class WifiP2pDeviceStatus {
    private WifiP2pDeviceStatus() {
    }

    /**
     * Maps the five WifiP2pDevice status constants to English labels, such as AVAILABLE to
     * "Available"; any other value gives "Unknown" instead of throwing, so a peer's status field
     * can be passed as is.
     */
    public static String describe(int status) {
        switch (status) {
            case WifiP2pDevice.CONNECTED:
                return "Connected";
            case WifiP2pDevice.INVITED:
                return "Invited";
            case WifiP2pDevice.FAILED:
                return "Failed";
            case WifiP2pDevice.AVAILABLE:
                return "Available";
            case WifiP2pDevice.UNAVAILABLE:
                return "Unavailable";
            default:
                return "Unknown";
        }
    }
}
