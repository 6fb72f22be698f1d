package app.transfer

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.transfer.InstallActivity
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import com.zalvenor.kreplacement.R
import app.text.PlainSpanStyle
import app.text.SpanBuilder

/**
 * Click handlers and span builders of TransferCodeFragment.
 *
 * - kind 0: closes the listening socket, cancels the scan job, shuts down P2P
 *   and finishes the activity.
 * - kind 1: opens InstallActivity.
 * - kind 2: connects to the selected P2P device.
 * - kind 3: builds the hint text with the "new phone" label.
 * - other kinds: builds the hint text with the "receive" label.
 */
internal class TransferCodeFragmentLambda(
    private val kind: Int,
    private val fragment: TransferCodeFragment
) {
    /**
     * Kinds 0 to 2 expect a View and every other kind a SpanBuilder; any other argument type
     * throws ClassCastException.
     */
    operator fun invoke(arg: Any) {
        when (kind) {
            0, 1, 2 -> handleClick(arg as View)
            else -> buildSpan(arg as SpanBuilder)
        }
    }

    fun handleClick(view: View) {
        when (kind) {
            0 -> {
                val vm = fragment.transferManager
                // Close and cancel share one try, so an exception from close() skips cancel().
                // Shutdown and finish still run either way.
                try {
                    vm.listenSocket?.close()
                    vm.scanJob?.cancel()
                } catch (e: Exception) {
                    // ignore
                }
                fragment.wifiController.shutdown()
                fragment.requireActivity().finish()
            }
            1 -> {
                fragment.startActivity(Intent(fragment.activity, InstallActivity::class.java))
            }
            else -> {
                val device = fragment.wifiController.deviceFlow.value
                TransferCodeFragment.showQrCode(fragment, device, fragment.loadType)
            }
        }
    }

    fun buildSpan(builder: SpanBuilder) {
        // Read once before the when so both hint variants use the same app name. requireContext
        // throws if the fragment is detached.
        val appName = fragment.requireContext().resources.getString(R.string.app_name)
        when (kind) {
            // Three pieces are appended in order: a plain prefix with the app name, the styled
            // label, then a plain suffix.
            3 -> {
                builder.append(
                    "1\u3001\u5bf9\u65b9\u6253\u5f00\u201c" + appName + "\u201d\uff0c\u9009\u62e9\u201c", PlainSpanStyle.instance)
                builder.append("\u8fd9\u662f\u65b0\u624b\u673a", newPhoneStyle)
                builder.append("\u201d", PlainSpanStyle.instance)
            }
            else -> {
                builder.append(
                    "1\u3001\u5bf9\u65b9\u6253\u5f00\u201c" + appName + "\u201d\uff0c\u9009\u62e9\u201c", PlainSpanStyle.instance)
                builder.append("\u6211\u8981\u63a5\u6536", receiveStyle)
                builder.append("\u201d", PlainSpanStyle.instance)
            }
        }
    }
}
