// Static helper named by the recovered code; delegates to kotlinx.coroutines.flow.SharingStarted.WhileSubscribed.
package flowstate;

import kotlinx.coroutines.flow.SharingStarted;

public final class SharingStrategies {
    private SharingStrategies() {
    }

    public static SharingStarted withStopTimeout(long stopTimeoutMillis) {
        return SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, Long.MAX_VALUE);
    }
}
