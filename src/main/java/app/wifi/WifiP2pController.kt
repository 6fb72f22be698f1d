package app.wifi

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pManager
import android.os.Looper
import app.transfer.TransferManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import org.koin.core.component.KoinComponent

/**
 * Coordinates Wi-Fi P2P discovery, group state and connection teardown.
 */
class WifiP2pController(
    @JvmField val context: Context,
) : KoinComponent {
    /** This device as the last THIS_DEVICE_CHANGED told it (the QR screen's refresh reads it). */
    @JvmField val deviceFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** Set while this phone owns a group: the sender's QR code is valid meanwhile. */
    val isGroupOwner: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Peer most recently passed to [connect]. */
    @JvmField val pendingDevice: MutableStateFlow<String?> = MutableStateFlow(null)
    lateinit var manager: WifiP2pManager
    lateinit var channel: WifiP2pManager.Channel

    lateinit var broadcastReceiver: WifiDirectReceiver

    @JvmField val mutex = Mutex(false)
    /** The group owner's address as a client learned it; cleared on shutdown. */
    @JvmField var ownerAddress = ""

    var initialized = false

    val intentFilter = IntentFilter()

    @JvmField val connectionInfoHandler = ConnectionInfoHandler(this)

    /** Transfer manager, resolved from Koin on first use. */
    @JvmField val transferManagerLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<TransferManager>() }

    /** Wi-Fi Direct is on (the STATE_CHANGED broadcast). */
    @JvmField val p2pEnabled = MutableStateFlow(false)

    /** Sets up the manager, intent filter, channel and receiver once. */
    fun initialize() {
        // Setting the flag first means a repeat call cannot replace the manager, channel or
        // receiver.
        if (initialized) return
        initialized = true
        manager =
            context.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
        // Listener callbacks for this channel are delivered on the main looper.
        channel = manager.initialize(context, Looper.getMainLooper(), null)
        broadcastReceiver = WifiDirectReceiver()
    }

    /** Registers the Wi-Fi Direct broadcast receiver, creating it first if needed. */
    fun registerReceiver() {
        // Both sides register before any Wi-Fi Direct call, so the manager and channel are set
        // up here too when the all-files access path (BaseFragment) has not done it yet.
        initialize()
        try {
            if (::broadcastReceiver.isInitialized) {
                context.registerReceiver(broadcastReceiver, intentFilter)
            } else {
                // Covers calls made before initialize(), and keeps the receiver so it can be
                // unregistered later.
                val newReceiver = WifiDirectReceiver()
                broadcastReceiver = newReceiver
                context.registerReceiver(newReceiver, intentFilter)
            }
        } catch (e: Exception) {
            // Registration errors are ignored.
            e.toString()
        }
    }

    /** Unregisters the broadcast receiver if it was created. */
    fun unregisterReceiver() {
        try {
            if (::broadcastReceiver.isInitialized) {
                context.unregisterReceiver(broadcastReceiver)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /** Removes the group and cancels any pending connect, suspending until the cancel callback. */
    suspend fun removeGroup() {
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.removeGroup(channel, null)
            // Only cancelConnect's callback resumes the coroutine; removeGroup passes no listener.
            manager.cancelConnect(channel, ActionContinuation(continuation, 0))
        }
    }

    /** Removes the group, refreshes group info, closes the transfer sockets and releases the mutex. */
    fun shutdown() {
        // Runs in a new scope, so shutdown returns before the teardown finishes.
        CoroutineScope(Dispatchers.Default).launch {
            removeGroup()
            requestGroupInfo()
            ownerAddress = ""
            isGroupOwner.value = false
            try {
                // The first access resolves the transfer manager from Koin.
                transferManagerLazy.value.listenSocket?.close()
                transferManagerLazy.value.fileSender?.run {
                    try {
                        mSocket.close()
                    } catch (e: Exception) {
                        // Closing is best effort.
                    }
                }
            } catch (e: Exception) {
                // Closing is best effort.
            }

            // Unlocking a Mutex that is not locked throws IllegalStateException.
            if (mutex.isLocked) {
                mutex.unlock(null)
            }
        }
    }

    /** Stores the target peer and restarts discovery; a null target releases the mutex instead. */
    fun connect(deviceName: String?) {
        // The target is set before the launched work runs, so RequestPeersCoroutine sees it.
        pendingDevice.value = deviceName

        CoroutineScope(Dispatchers.IO).launch {
            removeGroup()
            // Discovery starts only for a non-null target; a null target ends the attempt by
            // freeing the mutex.
            if (deviceName != null) {
                manager.discoverPeers(channel, ActionLogListener(1))
            } else if (mutex.isLocked) {
                mutex.unlock(null)
            }
        }
    }

    /** Requests the group info, suspending until the listener resumes. */
    suspend fun requestGroupInfo() {
        // RemoveGroupListener resumes this coroutine and also receives the controller.
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.requestGroupInfo(channel, RemoveGroupListener(continuation, this))
        }
    }
}
