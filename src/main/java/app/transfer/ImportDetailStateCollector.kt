/*
 * Collects the transfer manager's `expectedItemsFlow` and hands each value to ImportDetailLambda.
 * Because it uses `collectLatest`, a new value cancels handling of the previous one if that is
 * still running.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ImportDetailStateCollector(
    private val activity: ImportDetailActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: ImportDetailActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The cast throws ClassCastException if `transferManager.value` is not a TransferManager.
        val flow = (activity.transferManager.value as TransferManager).expectedItemsFlow
        flow.collectLatest { (ImportDetailLambda(activity, null) as suspend (Any?) -> Any?).invoke(it) }
    }
}
