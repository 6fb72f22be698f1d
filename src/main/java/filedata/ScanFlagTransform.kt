/*
 * A suspend function object used as a flow transform: each Boolean it receives is emitted
 * unchanged to the collector.
 */
package filedata

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Passes the loading flag on as it is. */
class ScanFlagTransform(private val kind: Int) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    constructor(kind: Int, continuation: Continuation<*>?) : this(kind)

    override suspend fun invoke(collector: FlowCollector<Any?>, flag: Boolean) = collector.emit(flag)
}
