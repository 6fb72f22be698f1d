package app.transfer

import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import kotlinx.coroutines.delay

/**
 * Waits one second, then marks the scan state as ready.
 */
internal class ScanActivityDelayCoroutine(
    private val activity: ScanActivity
) {
    suspend fun run() {
        delay(1000)
        // If the coroutine is cancelled within that second, ready is never set.
        activity.scanState.ready = true
    }
}
