/*
 * Acts as a two-argument function whose behaviour depends on index. With index 0 or 1, it pushes a
 * download list and a progress list into the two adapters of a TransferFinishFragment. With any
 * other index, it acts as one fold step over a coroutine context, comparing each element with the
 * matching element of the collector's collectContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class TransferProgressUpdater(
    private val target: Any,
    private val index: Int
) : (Any?, Any?) -> Any? {

    fun updateAdapters(downloadList: List<TransferItem>, progress: List<TransferItem>) {
        val fragment = target as TransferFinishFragment
        // The first two items go to adapter1 and the rest to adapter2, both with the full progress
        // list; five items split 2 and 3, and one item leaves adapter2 an empty list.
        fragment.adapter1.update(downloadList.take(2), progress)
        fragment.adapter2.update(downloadList.drop(2), progress)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            0, 1 -> {
                updateAdapters(first as List<TransferItem>, second as List<TransferItem>)
                return Unit
            }
            else -> {
                // Checks that an emission comes from the coroutine that is collecting the flow.
                val count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var current = element as Job?
                    while (true) {
                        if (current == null) {
                            break
                        }
                        // The walk climbs only through ScopeCoroutine parents; it stops at the
                        // collector's job, at a job of another kind, or at null once no parent is
                        // left.
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            break
                        }
                        current = (current as JobSupport).parentHandle?.parent
                    }
                    if (current !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A matching Job adds one only when the collector has a job, so count 2
                    // becomes 3.
                    return if (collectJob != null) count + 1 else count
                }
                // For any other key, the identical element adds one and a differing one returns
                // Int.MIN_VALUE.
                return if (collectElement !== element) Int.MIN_VALUE else count + 1
            }
        }
    }
}
