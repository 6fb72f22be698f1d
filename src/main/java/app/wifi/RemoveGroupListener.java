/*
 * Removes the current Wi-Fi P2P group, if any, for a suspended caller. Given a null group it
 * resumes the continuation at once; otherwise it asks the manager to remove the group and hands
 * the continuation to an ActionContinuation, which resumes it with Unit whether removal succeeds
 * or fails.
 */
package app.wifi;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveGroupListener implements WifiP2pManager.GroupInfoListener {
    public final CancellableContinuation continuation;
    public final WifiP2pController controller;

    public RemoveGroupListener(CancellableContinuation resumableContinuation, WifiP2pController wifiP2pController) {
        this.continuation = resumableContinuation;
        this.controller = wifiP2pController;
    }

    @Override
    public final void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
        CancellableContinuation resumableContinuation = this.continuation;
        if (wifiP2pGroup == null) {
            resumableContinuation.resumeWith(Unit.INSTANCE);
            return;
        }
        WifiP2pController wifiP2pController = this.controller;
        // The manager is checked before the channel, and either being unset throws
        // UninitializedPropertyAccessException from this callback.
        WifiP2pManager wifiP2pManager = wifiP2pController.manager;
        if (wifiP2pManager != null) {
            WifiP2pManager.Channel channel = wifiP2pController.channel;
            if (channel != null) {
                wifiP2pManager.removeGroup(channel, new ActionContinuation(resumableContinuation, 1));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("manager");
        throw null;
    }
}
