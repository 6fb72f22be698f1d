/*
 * Shows a QR code that another device can scan to join a transfer, along with back, install and
 * refresh buttons and title text chosen by loadType. initView sets up the texts and buttons, and
 * initData starts TransferCodeStateCoroutine on the view lifecycle scope. The companion's
 * showQrCode lets helper code reach the private fillQrCode. The QR content is a TransferPayload
 * holding this device's name, the peer's name and the load type, turned into JSON by the transfer
 * view model's Gson and encrypted with the codeKey property.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import args.FragmentArgument as ArgumentDelegate
import app.transfer.QrPayloadCipher
import app.util.Dimens
import app.transfer.QrCodes
import app.text.buildSpannedText
import org.koin.core.context.GlobalContext
import com.zalvenor.kreplacement.databinding.FragmentTransferCodeBinding
import com.zalvenor.kreplacement.p2p.P2pDevice
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.transfer.TransferCodeFragmentLambda
import app.transfer.TransferManager
import app.transfer.TransferCodeStateCoroutine
import app.transfer.TransferCompanion
import app.wifi.WifiP2pController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import payload.TransferPayload
import utils.setClickListener
import utils.deviceName
import utils.getStatusBarHeight

class TransferCodeFragment : BaseFragment<FragmentTransferCodeBinding>() {
    companion object {
        /** The fragment's companion as the Java helpers read it. */
        @JvmField
        val FRAGMENT_ARGS = TransferCompanion(3, 0)

        /** Draws the QR code of [device] for [loadType]. */
        @JvmStatic
        fun showQrCode(fragment: TransferCodeFragment, device: Any?, loadType: Int) =
            fragment.fillQrCode(device as P2pDevice?, loadType)
    }

    private val transferViewModel: TransferViewModel by activityViewModel()

    /**
     * Both are resolved through Koin. wifiControllerLazy and transferManagerLazy below are
     * separate inject() delegates for the same types.
     */
    val wifiController: WifiP2pController by inject()

    val transferManager: TransferManager by inject()

    /**
     * Read once from Koin's global properties when the fragment is constructed, so Koin must
     * already be started by then.
     */
    private val key: String = GlobalContext.get().getProperty("codeKey", "")

    /**
     * A value of 0 selects the first title and text in initView; any other value selects the
     * second.
     */
    var loadType: Int by ArgumentDelegate

    /** The Wi-Fi Direct controller and the transfer manager as the launched collectors read them. */
    @JvmField val wifiControllerLazy: Lazy<WifiP2pController> = inject()
    val transferManagerLazy: Lazy<TransferManager> = inject()

    /**
     * Does nothing when dev is null, so any QR image drawn earlier stays in place.
     */
    private fun fillQrCode(dev: P2pDevice?, tp: Int) {
        dev?.let {
            val payload = TransferPayload(
                deviceName(),
                it.name,
                tp
            )
            // The QR code carries the payload as JSON, encrypted with the code key
            val bitmap = QrCodes.encode(Dimens.dpToPx(this, 180), QrPayloadCipher.encrypt(transferViewModel.gson.toJson(payload), key))
            binding.qrCode.setImageBitmap(bitmap)
        }
    }

    override fun initView() {
        binding.layoutContent.apply {
            // Moves the content down by the status bar height so its top is not drawn beneath the
            // status bar.
            updatePadding(top = getStatusBarHeight(requireContext()))
        }
        // The first argument of TransferCodeFragmentLambda selects the action: 0, 1 and 2 for
        // these three buttons, and 3 and 4 for the two text builders below.
        binding.btnBack.setClickListener { TransferCodeFragmentLambda(0, this).invoke(it) }
        binding.btnInstall.setClickListener { TransferCodeFragmentLambda(1, this).invoke(it) }
        binding.btnRefresh.setClickListener { TransferCodeFragmentLambda(2, this).invoke(it) }
        if (loadType == 0) {
            binding.textTitle.text = "旧手机发送"
            binding.text1.text = buildSpannedText { TransferCodeFragmentLambda(3, this).invoke(it) }
        } else {
            binding.textTitle.text = "发送文件"
            binding.text1.text = buildSpannedText { TransferCodeFragmentLambda(4, this).invoke(it) }
        }
        // The prompt is built from the app_name resource, so it follows the app's label.
        binding.text3.text = "另一台设备没有安装${requireContext().resources.getString(R.string.app_name)}?"

    }

    override  fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentTransferCodeBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // The coroutine is cancelled together with the fragment's view.
        viewLifecycleOwner.lifecycleScope.launch {
            TransferCodeStateCoroutine(this@TransferCodeFragment).run()
        }
    }
}
