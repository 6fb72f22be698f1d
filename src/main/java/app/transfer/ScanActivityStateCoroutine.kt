package app.transfer

import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the progress state of the connection view model with collectLatest.
 */
internal class ScanActivityStateCoroutine(
    private val activity: ScanActivity
) {
    suspend fun run() {
        // collectLatest cancels a sync that is still suspended when a newer progress value
        // arrives.
        activity.transferManager.progressState.collectLatest { scanStateSync(activity, it) }
    }
}

/** The scan screen's pairing progress (ConnectResultHandler). */
internal suspend fun scanStateSync(activity: ScanActivity, progress: Int) =
    (ConnectResultHandler(activity, null) as suspend (Int) -> Any?).invoke(progress)
