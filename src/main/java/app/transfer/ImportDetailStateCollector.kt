package app.transfer

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ImportDetailStateCollector(
    private val label: ImportDetailActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(label: ImportDetailActivity, continuation: Continuation<*>?) : this(label)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val flow = (label.transferManager.value as TransferManager).expectedItemsFlow
        // collectLatest cancels a still-running lambda call when a newer value arrives.
        flow.collectLatest { (ImportDetailLambda(label, null) as suspend (Any?) -> Any?).invoke(it) }
    }
}
