package app.transfer

import android.content.Intent
import android.provider.Settings
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

/**
 * Action lambdas of ScanActivity.
 *
 * - kind 0: opens the system Wi-Fi settings
 * - other kinds: marks the scan state as ready
 */
internal class ScanActivityActionLambda(
    private val kind: Int,
    private val activity: ScanActivity
) {
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The Wi-Fi view model is resolved before the settings are opened.
                activity.wifiController()
                // The intent has no explicit target, so the system resolves the Wi-Fi settings
                // screen and this activity stays beneath it.
                activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            else -> {
                activity.scanState.ready = true
            }
        }
    }
}
