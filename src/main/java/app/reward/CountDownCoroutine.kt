package app.reward

import com.hncj.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.delay

// Decrements the remaining count once per second while the countdown is running
internal suspend fun CountDownViewModel.countDownCoroutine() {
    var index = 0
    while (index < Int.MAX_VALUE) {
        // Waits a second on every turn, so a paused countdown neither spins nor runs out.
        delay(1000L)
        if (running) {
            // Retries the compare-and-set until it succeeds, so a concurrent write to remaining
            // between read and set is not overwritten.
            while (true) {
                val currentValue = remaining.value
                val newValue = currentValue.toInt() - 1
                if (remaining.compareAndSet(currentValue, newValue)) break
            }
        }
        index++
    }
}
