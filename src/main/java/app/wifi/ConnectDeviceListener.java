/*
 * Handles the outcome of a Wi-Fi P2P connect request for the controller. On failure it releases
 * the controller's mutex if held, then runs the supplied failure action; on success it starts
 * GroupStateCoroutine on the main dispatcher and runs the success action, leaving the mutex as it
 * is.
 */
package app.wifi;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ConnectDeviceListener implements WifiP2pManager.ActionListener {
    public final Function0 onSuccessAction;
    public final WifiP2pController controller;
    public final Function0 onFailureAction;

    public ConnectDeviceListener(Function0 onSuccessAction, WifiP2pController wifiP2pController, Function0 onFailureAction) {
        this.onSuccessAction = onSuccessAction;
        this.controller = wifiP2pController;
        this.onFailureAction = onFailureAction;
    }

    @Override
    public final void onFailure(int reason) {
        WifiP2pController controller = this.controller;
        Mutex pendingConnectionState = controller.mutex;
        // Unlocking a kotlinx Mutex that is not locked throws IllegalStateException, so the check
        // keeps the failure path from throwing when the mutex was already released.
        if (pendingConnectionState.isLocked()) {
            pendingConnectionState.unlock(null);
        }
        this.onFailureAction.invoke();
        Log.e("WifiManager", "connectToDevice  onFailure: " + reason);
    }

    @Override
    public final void onSuccess() {
        WifiP2pController controller = this.controller;
        CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new GroupStateCoroutine(controller, null), 3);
        this.onSuccessAction.invoke();
        Log.e("WifiManager", "connectToDevice  onSuccess: ");
    }
}
