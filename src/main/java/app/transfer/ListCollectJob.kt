package app.transfer

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation

/**
 * kind picks the list: 0 items, 1 sentItems, 2 receivedItems, any other value expectedItems. The
 * current list is emitted once and value is ignored.
 */
class ListCollectJob(private val manager: TransferManager, private val kind: Int) :
    suspend (FlowCollector<List<TransferItem>>, Int) -> Unit {
    constructor(continuation: Continuation<*>?, manager: TransferManager, kind: Int) : this(manager, kind)

    override suspend fun invoke(collector: FlowCollector<List<TransferItem>>, value: Int) {
        when (kind) {
            0 -> {
                collector.emitAll(flowOf(manager.items))
            }

            1 -> {
                // Copies: the senders and receivers append to these lists while they are counted.
                collector.emitAll(flowOf(manager.sentItems.toList()))
            }

            2 -> {
                collector.emitAll(flowOf(manager.receivedItems.toList()))
            }

            else -> {
                collector.emitAll(flowOf(manager.expectedItems))
            }
        }
    }
}
