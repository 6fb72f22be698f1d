/*
 * Logs the result of a Wi-Fi P2P action at error level under the WifiManager tag and does nothing
 * else; mode 0 words the messages for createGroup, and every other mode words them for
 * discoverPeers.
 */
package app.wifi;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

public final class ActionLogListener implements WifiP2pManager.ActionListener {
    public final int mode;

    public ActionLogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFailure(int reason) {
        switch (this.mode) {
            case 0:
                // The reason is the framework's failure code, logged as a raw integer.
                Log.e("WifiManager", "createGroup onFailure: reason " + reason);
                return;
            default:
                Log.e("WifiManager", "discoverPeers onFailure: " + reason);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                Log.e("WifiManager", "createGroup  onSuccess: ");
                return;
            default:
                Log.e("WifiManager", "discoverPeers onSuccess: ");
                return;
        }
    }
}
