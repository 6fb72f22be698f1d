/*
 * Acts on connection info once a Wi-Fi P2P group exists. A group owner flags itself through
 * isGroupOwner and starts its TransferManager listening; a member stores the owner's IP, restarts
 * the TransferManager server job and connects a client to that IP, both on the IO dispatcher.
 * Nothing happens when the owner address is null or no group is formed, and any exception becomes
 * a short toast plus a stack trace.
 */
package app.wifi;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.widget.Toast;

import java.net.InetAddress;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import app.transfer.ClientConnector;
import app.transfer.ServerStarter;
import app.transfer.TransferManager;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionInfoHandler implements WifiP2pManager.ConnectionInfoListener {
    public final WifiP2pController owner;

    public ConnectionInfoHandler(WifiP2pController wifiP2pController) {
        this.owner = wifiP2pController;
    }

    @Override
    public final void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
        WifiP2pController wifiP2pController = this.owner;
        Intrinsics.checkNotNullParameter(wifiP2pController, "this$0");
        // The try covers both branches, so a failure thrown from TransferManager is caught here as
        // well.
        try {
            InetAddress inetAddress = wifiP2pInfo.groupOwnerAddress;
            if (inetAddress != null) {
                if (wifiP2pInfo.groupFormed && wifiP2pInfo.isGroupOwner) {
                    // The group is up: the sender's QR code is valid from now on.
                    wifiP2pController.isGroupOwner().setValue(Boolean.TRUE);
                    ((TransferManager) wifiP2pController.transferManagerLazy.getValue()).startListening();
                    return;
                }
                if (wifiP2pInfo.groupFormed) {
                    String hostAddress = inetAddress.getHostAddress();
                    // A null host address throws here, which lands in the catch below and shows
                    // the toast.
                    Intrinsics.checkNotNull(hostAddress);
                    wifiP2pController.ownerAddress = hostAddress;
                    TransferManager transferManager = (TransferManager) wifiP2pController.transferManagerLazy.getValue();
                    // Any earlier server job is cancelled before its reference is replaced, so the
                    // manager keeps track of only one running server.
                    Job job = transferManager.serverJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    transferManager.running = true;
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    transferManager.serverJob = CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), null, null, new ServerStarter(transferManager, null), 3);
                    TransferManager clientManager = (TransferManager) wifiP2pController.transferManagerLazy.getValue();
                    // The client targets the same owner address stored above; the server and
                    // client coroutines run independently in separate IO scopes.
                    String ip = wifiP2pController.ownerAddress;
                    Intrinsics.checkNotNullParameter(ip, "ip");
                    CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), null, null, new ClientConnector(clientManager, ip, null), 3);
                }
            }
        } catch (Exception e) {
            Toast.makeText(wifiP2pController.context, "配对失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
