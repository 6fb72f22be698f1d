/*
 * Two folds over coroutine context elements, shared through the companion instances: one builds a
 * comma-separated string, and the other merges each element into an accumulated context, treating
 * any continuation interceptor apart from the rest.
 */
package kotlin.coroutines.ops

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Context folds: kind 0 joins elements into a comma-separated string,
 * any other kind merges an element into an accumulated context, keeping the interceptor last.
 */
class CoroutineContextFold(
    val kind: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        return when (kind) {
            0 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // An empty accumulator means this is the first element, so no separator is added;
                // folding from an empty string over A and then B gives "A", then "A, B".
                if (acc.isEmpty()) return element.toString()
                "$acc, $element"
            }
            else -> {
                val left = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // The element's key is removed first, so an element with the same key replaces the
                // old one instead of appearing twice.
                val removed = left.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // When an interceptor is present, it is taken out of the rest and combined at
                    // the outer level.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        element + removed
                    } else {
                        val rest = removed.minusKey(ContinuationInterceptor)
                        if (rest === EmptyCoroutineContext) {
                            interceptor + element
                        } else {
                            interceptor + (element + rest)
                        }
                    }
                }
            }
        }
    }

    /** Shared instances of both folds. */
    companion object {
        @JvmField
        val toStringFold = CoroutineContextFold(0)

        @JvmField
        val plusFold = CoroutineContextFold(1)
    }
}
