// Stand-in for the maker's ad SDK reward-video countdown view model (LocalRewardActivity's view model).
package com.hncj.android.ad.core.reward

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CountDownViewModel : ViewModel() {
    /** Seconds left before the reward is earned (also read as [remaining]). */
    @JvmField
    val countdown = MutableStateFlow<Number>(0)

    /** Whether the countdown runs (also read as [running]). */
    @JvmField
    var active = false

    var keepWatching = false

    val state: StateFlow<Int> = MutableStateFlow(0)

    val remaining get() = countdown

    val running get() = active
}
