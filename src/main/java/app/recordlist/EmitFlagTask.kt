package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel

class EmitFlagTask(
    private val model: RecordViewModel,
    private val enabled: Boolean
) {
    suspend fun emit() {
        // Suspends until flagState accepts the value, so callers must be in a coroutine.
        model.flagState.emit(enabled)
    }
}
