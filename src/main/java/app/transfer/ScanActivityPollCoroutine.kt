package app.transfer

import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits eleven seconds; if the progress is still 0 afterwards, shows the scan
 * message on the main thread.
 */
internal class ScanActivityPollCoroutine(
    private val activity: ScanActivity
) {
    suspend fun run() {
        // Eleven one-second delays give about 11 seconds. Each delay checks for cancellation, so a
        // cancelled run never shows the message.
        repeat(11) {
            delay(1000)
        }
        val vm = activity.transferManager
        if (vm.progressState.value == 0) {
            activity.lifecycleScope.launch(Dispatchers.Main) { activity.showScanMessage() }
        }
    }
}
