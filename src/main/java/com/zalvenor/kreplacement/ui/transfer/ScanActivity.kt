/*
 * Runs the receiving side's camera scan, pairing and timeout flow. The camera base feeds frames to
 * ScanQrAnalyzer and passes decoded text to onScanned, which checks three gates (screen ready,
 * scanner free, retry wait over) before reading the payload. A readable payload starts a Wi-Fi
 * Direct connect and a poll coroutine; an unreadable one goes to PairingFailureHandler on the main
 * dispatcher. The Wi-Fi controller's receiver is registered in onCreate and unregistered in
 * onDestroy, and the helper coroutines share state through the public Scanner, ScanState and
 * connectInfo fields.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.transfer.PairingFailureHandler
import app.transfer.ScanActivityActionLambda
import app.transfer.ScanActivityClickLambda
import app.transfer.ScanActivityDelayCoroutine
import app.transfer.ScanActivityPollCoroutine
import app.transfer.ScanActivityStateCoroutine
import app.transfer.TransferManager
import app.wifi.WifiP2pController
import app.transfer.QrPayloadCipher
import org.koin.core.context.GlobalContext
import com.google.gson.Gson
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScanActivity
import com.king.camera.scan.analyze.Analyzer
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import payload.TransferPayload
import loading.LoadingDialog

/**
 * The receiver's scan screen (camera-scan's base): a sender's QR code is decrypted with the Koin
 * property codeKey and parsed as a TransferPayload; this phone then joins the sender's Wi-Fi
 * Direct group by its name. A code that does not open with the key is refused as a failed
 * pairing, and scans are not taken for ten seconds after one.
 */
class ScanActivity : BaseCameraScanActivity<Result>() {
    /** Takes one scan at a time: off while a scanned code is handled, on again after a failure. */
    class Scanner {
        @JvmField
        var scanEnabled = true
    }

    /** Scans are taken once the screen is ready (a second after it opens, and after a message). */
    class ScanState {
        @JvmField
        var ready = false
    }

    /**
     * Created in onCreate and reached by the helper coroutines through this field.
     */
    @JvmField
    var dialog: LoadingDialog? = null

    /** The loadType of the scanned payload, handed to the receive screen. */
    @JvmField
    var connectInfo = 0

    @JvmField
    val scanner = Scanner()

    @JvmField
    val scanState = ScanState()

    /**
     * ScanViewModel survives rotation, so the ten-second wait is kept across it.
     */
    val viewModel: ScanViewModel by viewModels()

    /**
     * Resolved on first use through wifiController(), not at construction.
     */
    private val wifiControllerLazy: Lazy<WifiP2pController> = inject()

    /** The transfer manager: its progressState tells how the pairing went. */
    val transferManager: TransferManager by inject()

    /**
     * Read once from Koin's global context; a missing property gives the default.
     */
    private val key: String = GlobalContext.get().getProperty("codeKey", "")

    /**
     * Kept so that a new scan cancels the previous poll before starting its own.
     */
    private var pollJob: Job? = null

    override fun getLayoutId() = R.layout.activity_scan

    override fun getPreviewViewId() = R.id.preview_view

    /**
     * View.NO_ID tells the base class there is no flashlight button.
     */
    override fun getFlashlightId() = View.NO_ID

    override fun createAnalyzer(): Analyzer<Result> = ScanQrAnalyzer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadingDialog(this)
        connectInfo = intent.getIntExtra("loadType", 0)
        findViewById<View>(R.id.btn_back)!!.setOnClickListener { ScanActivityClickLambda(0, this).invoke(it) }
        findViewById<View>(R.id.btn_install)!!.setOnClickListener { ScanActivityClickLambda(1, this).invoke(it) }
        // Registered before the helper coroutines start, and paired with the unregister in
        // onDestroy, which runs before super.onDestroy.
        wifiController().registerReceiver()
        lifecycleScope.launch { ScanActivityDelayCoroutine(this@ScanActivity).run() }
        lifecycleScope.launch { ScanActivityStateCoroutine(this@ScanActivity).run() }
    }

    override fun onDestroy() {
        wifiController().unregisterReceiver()
        super.onDestroy()
    }

    fun wifiController(): WifiP2pController = wifiControllerLazy.value

    override fun onScanResultCallback(result: AnalyzeResult<Result>) = onScanned(result.result.text)

    /** A decoded QR text: taken when the screen is ready, one at a time, outside the retry wait. */
    fun onScanned(text: String?) {
        // A closed gate drops the frame silently, with no message.
        if (!scanState.ready || !scanner.scanEnabled || !viewModel.canPair()) return
        // Closed before parsing, so frames decoded meanwhile are dropped; a bad code leaves it
        // closed for the failure path to handle.
        scanner.scanEnabled = false
        val payload = readPayload(text)
        if (payload == null) {
            lifecycleScope.launch(Dispatchers.Main, block = PairingFailureHandler(this, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        // The payload's loadType replaces the one from the intent extra.
        connectInfo = payload.loadType
        // Reset to 0 before connecting, so the poll reads only this attempt's progress.
        transferManager.progressState.value = 0
        // Joins by the group name the sender put in the code.
        wifiController().connect(payload.p2pName)
        pollJob?.cancel()
        pollJob = lifecycleScope.launch { ScanActivityPollCoroutine(this@ScanActivity).run() }
    }

    /** The payload of a sender's code, or null for a code this app's key does not open. */
    private fun readPayload(text: String?): TransferPayload? = try {
        // Three cases give null: the key does not decrypt the text, Gson throws on bad JSON (a
        // RuntimeException), or the JSON has no p2pName; e.g. valid JSON with only a loadType is
        // refused.
        QrPayloadCipher.decrypt(text, key)?.let { Gson().fromJson(it, TransferPayload::class.java) }
            ?.takeIf { it.p2pName != null }
    } catch (e: RuntimeException) {
        null
    }

    /** No connection eleven seconds after a scan: offer the Wi-Fi settings or a new scan. */
    fun showScanMessage() {
        // Scans pause while the dialog is up; dismissing it reopens the scanner and runs action 1.
        scanState.ready = false
        MessageConfirmDialog(this) { ScanActivityActionLambda(0, this).invoke() }.apply {
            title = "温馨提示"
            content = "连接超时，请确认对方已打开二维码，并检查WLAN是否开启"
            confirmText = "去设置"
            cancelText = "重新扫码"
            setOnDismissListener {
                scanner.scanEnabled = true
                ScanActivityActionLambda(1, this@ScanActivity).invoke()
            }
            show()
        }
    }

    companion object {
        @JvmStatic
        fun start(loadType: Int, context: Context) {
            context.startActivity(Intent(context, ScanActivity::class.java).putExtra("loadType", loadType))
        }
    }
}
