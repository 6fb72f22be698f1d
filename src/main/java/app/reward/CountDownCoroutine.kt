package app.reward

import com.hncj.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.delay

// Decrements the remaining count once per second while the countdown is running
internal suspend fun CountDownViewModel.countDownCoroutine() {
    var index = 0
    while (index < Int.MAX_VALUE) {
        if (running) {
            delay(1000L)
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
