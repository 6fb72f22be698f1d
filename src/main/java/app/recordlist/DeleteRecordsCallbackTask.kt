/*
 * Clears the selected records at index on the IO dispatcher, then, back in the calling context,
 * runs onFinished and refreshes the model.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class DeleteRecordsCallbackTask(
    private val onFinished: () -> Unit,
    private val model: RecordViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets a scope launch this object directly; the scope argument is unused.
     */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) {
            ClearRecordsTask(index, model).clear()
        }

        onFinished.invoke()
        model.refresh()
    }
}
