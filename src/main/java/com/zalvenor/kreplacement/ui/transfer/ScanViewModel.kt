/*
 * Keeps one timestamp from SystemClock.elapsedRealtime, which wall-clock changes do not move; 0
 * means no failed pairing.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.os.SystemClock
import androidx.lifecycle.ViewModel

/**
 * The scan screen's pairing record: after a failed pairing ("配对失败，请在10秒后重试") scans are
 * not taken for ten seconds; a connection clears it.
 */
class ScanViewModel : ViewModel() {
    private var failedAt = 0L

    fun onPairFailed() {
        failedAt = SystemClock.elapsedRealtime()
    }

    fun onConnected() {
        failedAt = 0L
    }

    /** A scan is taken only ten seconds after the last failed pairing. */
    fun canPair(): Boolean = failedAt == 0L || SystemClock.elapsedRealtime() - failedAt >= RETRY_MILLIS

    companion object {
        /**
         * For a failure at 5000 ms, a scan at 14999 is refused and one at 15000 is taken.
         */
        const val RETRY_MILLIS = 10_000L
    }
}
