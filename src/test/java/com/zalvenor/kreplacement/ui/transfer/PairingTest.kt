/*
 * Drives the pairing flow end to end under Robolectric. Each test opens a real activity, feeds
 * Wi-Fi Direct state through ShadowP2pPeers and system broadcasts, and calls run() until a
 * condition holds, which runs the main looper while the app's coroutines progress. The sending
 * side is TransferCodeActivity, which draws an encrypted TransferPayload as a QR code once a group
 * is formed. The receiving side is ScanActivity, whose onScanned decrypts a code and hands the
 * peer's name to WifiP2pController. Both sides use the TransferManager and WifiP2pController that
 * Koin provides, so closeSockets shuts down what the manager opened after each test. ZXing reads
 * QR bitmaps back so the tests can check what was drawn.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import app.transfer.TransferItem
import app.transfer.ClientConnector
import app.transfer.TransferManager
import app.wifi.WifiP2pController
import app.transfer.QrPayloadCipher
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.Permissions
import com.zalvenor.kreplacement.Screens
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import payload.TransferPayload
import utils.deviceName
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * Pairing two phones: the 传输 tab's buttons, the sender's QR screen and the receiver's scan, on
 * Robolectric's Wi-Fi Direct shadow fed with the system's broadcasts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowP2pPeers::class])
class PairingTest {
    /**
     * The application context; the tests send broadcasts, grant permissions and set app-ops
     * through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The main looper's shadow. Its idle() and idleFor() run the work posted to the main thread,
     * including the listener callbacks that ShadowP2pPeers posts.
     */
    private val main = shadowOf(Looper.getMainLooper())
    /**
     * The tests make codes with this key through code() and decrypt the app's drawn codes with it,
     * so the app's codes are expected to decrypt with it.
     */
    private val key = GlobalContext.get().getProperty("codeKey", "")

    /**
     * Closes everything the Koin TransferManager opened during a test: the listen socket, the
     * server job and the receive server socket, and it clears running.
     */
    @After
    fun closeSockets() {
        val manager = GlobalContext.get().get<TransferManager>()
        manager.listenSocket?.close()
        manager.running = false
        manager.serverJob?.cancel()
        manager.receiveServerSocket?.close()
    }

    /**
     * The controller whose manager and channel connectionChanged feeds, and whose pendingDevice
     * and mutex the tests watch.
     */
    private fun controller() = GlobalContext.get().get<WifiP2pController>()

    /** Lets the app's coroutines and the main looper run for [millis]. */
    private fun run(millis: Long = 300, until: () -> Boolean = { false }) {
        // The wait is in real time, not only looper time, so work off the main thread can go on
        // while the looper is drained every 20 ms. It stops early once until() holds. The default
        // until() is never true, so run() on its own always waits the full 300 ms.
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            main.idle()
        }
    }

    /**
     * Sends the intent with the extras from build, then runs for 300 ms so the receivers and
     * whatever they start are handled before the caller goes on.
     */
    private fun broadcast(action: String, build: Intent.() -> Unit = {}) {
        app.sendBroadcast(Intent(action).apply(build))
        run()
    }

    private fun connectionChanged(info: WifiP2pInfo) {
        // The info is installed on the controller's channel before the broadcast, so any
        // connection-info request made in answer to it sees the new info. The broadcast carries a
        // connected Wi-Fi P2P NetworkInfo.
        val shadow = Shadow.extract<ShadowP2pPeers>(controller().manager)
        shadow.setConnectionInfo(controller().channel, info)
        val network = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI_P2P, 0, true, NetworkInfo.State.CONNECTED,
        )
        broadcast(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION) { putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, network) }
    }

    /**
     * Copies the ARGB pixels row by row (stride = width) and wraps them as a luminance source.
     * ZXing binarizes that source and decodes it; its QR reader throws if it finds no code.
     */
    private fun decodeQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** The 传输 tab's view (the tabs' layouts share button ids). */
    private fun tabView(activity: MainActivity) = activity.supportFragmentManager.fragments.first { it.isVisible }.requireView()

    /**
     * Grants every permission the tab asks for, and all-files access, up front. Tapping the
     * buttons then leads straight to the next screen;
     * receiveFromAFreshInstallAsksForTheCameraThenScans covers the path without these grants.
     */
    private fun openTab(): MainActivity {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_NETWORK_STATE,
        )
        // The phone's shared storage, with all-files access given.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        // MODE_ALLOWED for MANAGE_EXTERNAL_STORAGE on this app's uid is the app-op that grants
        // all-files access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // setup() takes the activity through create, start and resume. The 传输 tab is then found by
        // its text, not its index, and the looper is idled so its fragment is attached and
        // visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "传输" }.select()
        main.idle()
        return activity
    }

    private fun click(root: View, id: Int) {
        // Under Robolectric this sleep advances the fake clock, so a throttle measured against the
        // last click's time lets this click through.
        SystemClock.sleep(300) // past the click throttle
        root.findViewById<View>(id)!!.performClick()
        main.idle()
    }

    @Test
    fun transferTabOpensTheScanTheFilePickerAndTheRecords() {
        // nextStartedActivity pops each started intent, so every assertion below sees the intent
        // started by the tap just before it.
        val activity = openTab()
        assertTrue("我要接收" in Screens.show("transfer-tab", activity.window.decorView))
        click(tabView(activity), R.id.btn_receive)
        val scan = shadowOf(activity).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        assertEquals(1, scan.getIntExtra("loadType", -1))
        click(tabView(activity), R.id.btn_send)
        assertEquals(FileListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(tabView(activity), R.id.btn_transfer_record)
        assertEquals(RecordListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun receiveFromAFreshInstallAsksForTheCameraThenScans() {
        // No permissions are granted here, unlike openTab. The first tap on btn_receive therefore
        // shows the 摄像头权限 dialog and a system permission request for CAMERA instead of starting
        // ScanActivity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "传输" }.select()
        main.idle()
        click(tabView(activity), R.id.btn_receive)
        assertEquals("摄像头权限", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title)!!.text.toString())
        // The system's permission request, not the scan screen.
        val request = shadowOf(activity).peekNextStartedActivity()
        // peekNextStartedActivity leaves the intent queued. The action and the names extra are
        // those of the framework's runtime-permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)
        assertTrue(Manifest.permission.CAMERA in request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!)
        // The next tab switch shows the insert ad.
        val tab = activity.supportFragmentManager.fragments.first { it.isVisible } as TransferFragment
        // The visible fragment must be a TransferFragment whose viewModel holds a
        // TabSwitchInsertAdViewModel; otherwise these casts throw.
        assertTrue((tab.viewModel.value as TabSwitchInsertAdViewModel).shouldShowAd)
        // Each permission granted as it is asked, the next tap opens the scan screen, which starts the camera
        // (CameraX with its default configuration; Robolectric has no camera to bind).
        Permissions.grantAsAsked(activity)
        // The pending request is now answered, so this tap starts ScanActivity, and its intent is
        // passed to buildActivity to create the screen.
        click(tabView(activity), R.id.btn_receive)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val cameras = ProcessCameraProvider.getInstance(app)
        // ProcessCameraProvider initializes asynchronously, so the test polls up to 3 s for its
        // future to complete before reading it.
        run(3000) { cameras.isDone }
        cameras.get() // throws where CameraX found no configuration
        // The scan screen must still be open after the camera setup.
        assertFalse(scan.isFinishing)
    }

    @Test
    fun qrScreenShowsTheEncryptedPayloadOnceTheGroupIsUp() {
        // With loadType 1 and no group yet, the screen cannot draw a code. The QR stays invisible
        // and qr_error is shown.
        val intent = Intent(app, TransferCodeActivity::class.java).putExtra("loadType", 1)
        val activity = Robolectric.buildActivity(TransferCodeActivity::class.java, intent).setup().get()
        val qr = activity.findViewById<ImageView>(R.id.qr_code)!!
        run()
        assertEquals(View.INVISIBLE, qr.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.qr_error)!!.visibility)

        // This broadcast gives this phone's Wi-Fi P2P name. A formed group with this phone as
        // owner on loopback then lets the screen draw the code.
        broadcast(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION) {
            putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, WifiP2pDevice().apply {
                deviceName = "Android_5e1d"
                deviceAddress = "02:00:00:00:5e:1d"
            })
        }
        connectionChanged(WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = true
            groupOwnerAddress = java.net.InetAddress.getLoopbackAddress()
        })
        // The code is drawn asynchronously, so the test polls up to 3 s for the QR to become
        // visible.
        run(3000) { qr.visibility == View.VISIBLE }

        val texts = Screens.show("transfer-code", activity.window.decorView)
        assertTrue("发送文件" in texts)
        assertTrue(texts.any { "我要接收" in it })
        assertEquals(View.VISIBLE, qr.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.qr_error)!!.visibility)
        // The QR holds cipher text. Decrypted with key and parsed by Gson, it must equal a payload
        // of deviceName(), the P2P name broadcast above, and 1.
        val json = QrPayloadCipher.decrypt(decodeQr((qr.drawable as BitmapDrawable).bitmap), key)
        assertEquals(TransferPayload(deviceName(), "Android_5e1d", 1), Gson().fromJson(json, TransferPayload::class.java))
        // Refresh draws a new code (a fresh cipher text) of the same payload.
        val first = (qr.drawable as BitmapDrawable).bitmap
        click(activity.window.decorView, R.id.btn_refresh)
        val again = (qr.drawable as BitmapDrawable).bitmap
        assertFalse(again.sameAs(first))
        assertEquals(json, QrPayloadCipher.decrypt(decodeQr(again), key))
        // The group owner listens for the receiver's hello.
        run(3000) { GlobalContext.get().get<TransferManager>().listenSocket != null }
        // Once the owner's socket is open, it must stay open while the screen is shown.
        assertFalse(GlobalContext.get().get<TransferManager>().listenSocket!!.isClosed)

        @Suppress("DEPRECATION")
        activity.onBackPressed() // the system's back key
        assertTrue(activity.isFinishing)
        assertTrue(GlobalContext.get().get<TransferManager>().listenSocket!!.isClosed)
    }

    @Test
    fun installButtonShowsTheDownloadCode() {
        // With loadType 0 the screen shows 旧手机发送. Its btn_install starts InstallActivity, whose QR
        // is then checked.
        val intent = Intent(app, TransferCodeActivity::class.java).putExtra("loadType", 0)
        val activity = Robolectric.buildActivity(TransferCodeActivity::class.java, intent).setup().get()
        assertTrue("旧手机发送" in Screens.show("transfer-code-old-phone", activity.window.decorView))
        click(activity.window.decorView, R.id.btn_install)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(InstallActivity::class.java.name, next.component!!.className)
        val install = Robolectric.buildActivity(InstallActivity::class.java, next).setup().get()
        run()
        Screens.show("install", install.window.decorView)
        val qr = install.findViewById<ImageView>(R.id.qr_code)!!
        // This code is not encrypted: its text is the Koin downloadUrl property as it stands.
        assertEquals(GlobalContext.get().getProperty("downloadUrl", ""), decodeQr((qr.drawable as BitmapDrawable).bitmap))
        click(install.window.decorView, R.id.btn_back)
        assertTrue(install.isFinishing)
    }

    private fun openScan(): ScanActivity {
        // CAMERA is granted first, so the screen opens on the scanner rather than on the
        // permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(app, ScanActivity::class.java).putExtra("loadType", 1)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        main.idleFor(1, TimeUnit.SECONDS) // the screen takes scans a second after it opens
        return scan
    }

    /**
     * Encrypts the payload's Gson JSON with the same key, which gives a code the scan screen
     * accepts.
     */
    private fun code(payload: TransferPayload) = QrPayloadCipher.encrypt(Gson().toJson(payload), key)

    /** The other phone, the sender: its own transfer manager, listening for the receiver's hello on loopback. */
    private fun senderPhone(vararg items: TransferItem) = TransferManager(app).apply {
        // A second TransferManager plays the other phone. It gets the items to offer, starts
        // listening, and the test waits up to 3 s for its listen socket to exist.
        this.items = items.toMutableList()
        startListening()
        run(3000) { listenSocket != null }
    }

    @Test
    fun scannedCodeJoinsTheSendersGroupAndOpensTheReceiveScreen() {
        // TransferItem's positional arguments are passed as they stand; only the name notes.txt is
        // checked later, in the receiver's expected items.
        val document = TransferItem("notes.txt", 5L, 8, "", "/sdcard/notes.txt", "", true, 0L, "text/plain", "", "")
        val sender = senderPhone(document)
        // The shadow's peer list shows the sender as a group owner, and discovering is reset so
        // the test can see the scan start discovery.
        ShadowP2pPeers.peers = listOf(ShadowP2pPeers.groupOwner("Android_5e1d", "02:00:00:00:5e:1d"))
        ShadowP2pPeers.discovering = false
        val scan = openScan()
        scan.onScanned(code(TransferPayload("Xiaomi 13", "Android_5e1d", 0)))
        // The scan starts discovery asynchronously, so the test waits until the shadow's
        // discoverPeers has been called.
        run(2000) { ShadowP2pPeers.discovering }
        assertEquals("Android_5e1d", controller().pendingDevice.value)

        // The system finds the sender's group, then tells of the connection to it.
        broadcast(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
        // After the peers broadcast, requestPeers answers with the group owner. The test waits for
        // the controller to lock its mutex, so the connection change below arrives while the mutex
        // is held.
        run(1000) { controller().mutex.isLocked }
        // This phone joins as a client with loopback as the owner's address, so its hello reaches
        // the sender manager listening on this machine.
        connectionChanged(WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = false
            groupOwnerAddress = java.net.InetAddress.getLoopbackAddress()
        })
        run(5000) { scan.isFinishing }

        // On success the scan screen shows 连接成功 and starts TransferReceiveActivity with loadType
        // 0. The Koin manager then expects the sender's item, and the sender has recorded the
        // receiver at 127.0.0.1.
        assertEquals("连接成功", scan.dialog!!.findViewById<TextView>(R.id.message)!!.text.toString())
        val next = shadowOf(scan).nextStartedActivity
        assertEquals(TransferReceiveActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("loadType", -1))
        assertEquals(listOf("notes.txt"), GlobalContext.get().get<TransferManager>().expectedItems.map { it.name })
        assertEquals("127.0.0.1", sender.receiverAddress.value)
        // closeSockets only handles the Koin manager, so the sender's own socket is closed here.
        sender.listenSocket!!.close()
    }

    @Test
    fun receiverConnectingOpensTheSendScreen() {
        // The sending side of the handshake. Once the group forms with this phone as owner, the
        // screen's Koin manager listens. The screen is expected to finish into
        // TransferSendActivity once a receiver's hello arrives.
        val intent = Intent(app, TransferCodeActivity::class.java).putExtra("loadType", 1)
        val activity = Robolectric.buildActivity(TransferCodeActivity::class.java, intent).setup().get()
        connectionChanged(WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = true
            groupOwnerAddress = java.net.InetAddress.getLoopbackAddress()
        })
        val manager = GlobalContext.get().get<TransferManager>()
        run(3000) { manager.listenSocket != null }
        // The receiver's hello, as the other phone sends it.
        val receiver = TransferManager(app)
        // runBlocking waits for any coroutine the connector launches in the scope it is given, so
        // the hello exchange is over when this returns.
        runBlocking { ClientConnector(receiver, "127.0.0.1").invoke(this) }
        run(3000) { activity.isFinishing }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TransferSendActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("loadType", -1))
        // The owner records the receiver's address, and the receiver's progressState reads 1 after
        // the exchange.
        assertEquals("127.0.0.1", manager.receiverAddress.value)
        assertEquals(1, receiver.progressState.value)
    }

    @Test
    fun noConnectionElevenSecondsAfterAScanOffersTheWifiSettings() {
        val scan = openScan()
        scan.onScanned(code(TransferPayload("Xiaomi 13", "Android_5e1d", 0)))
        // idleFor advances the fake clock, so the 11 s timeout fires without 11 real seconds
        // passing. No peer ever answers this scan.
        main.idleFor(11, TimeUnit.SECONDS)
        val message = ShadowDialog.getLatestDialog()
        assertEquals("连接超时，请确认对方已打开二维码，并检查WLAN是否开启", message.findViewById<TextView>(R.id.content)!!.text.toString())
        // Confirming the timeout dialog opens the system Wi-Fi settings and leaves the scanner
        // ready for another code.
        click(message.window!!.decorView, R.id.btn_sure)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(scan).nextStartedActivity.action)
        assertTrue(scan.scanState.ready)
    }

    @Test
    fun foreignCodeIsRefusedAndScansWaitTenSeconds() {
        val scan = openScan()
        // This text is encrypted with a different key, so it is not accepted as one of the app's
        // codes. The failure dialog appears and nothing is queued to connect.
        scan.onScanned(QrPayloadCipher.encrypt("{\"p2pName\":\"Android_5e1d\"}", "another app's key"))
        run()
        assertEquals("配对失败，请在10秒后重试", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)!!.text.toString())
        assertNull(controller().pendingDevice.value)

        // Even a valid code is ignored during the 10 s that follow. Once the looper clock has
        // passed them, the same code sets pendingDevice.
        scan.onScanned(code(TransferPayload("Xiaomi 13", "Android_5e1d", 0)))
        assertNull(controller().pendingDevice.value)
        main.idleFor(10, TimeUnit.SECONDS)
        scan.onScanned(code(TransferPayload("Xiaomi 13", "Android_5e1d", 0)))
        assertEquals("Android_5e1d", controller().pendingDevice.value)
    }
}
