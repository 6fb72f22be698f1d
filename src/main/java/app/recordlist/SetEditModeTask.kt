/*
 * Sends one fixed on or off value into the record view model's editMode flow, packaged as a
 * coroutine body so it can be launched in a scope.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetEditModeTask(
    private val model: RecordViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    constructor(model: RecordViewModel, enabled: Boolean, c: Continuation<*>?) : this(model, enabled)

    override suspend fun invoke(p1: CoroutineScope) = emit()

    suspend fun emit() {
        // Suspends until editMode accepts the value, so callers must be in a coroutine.
        model.editMode.emit(enabled)
    }
}
