/*
 * Provides two parallel arrays, both sized n at construction, for saved values and their elements,
 * plus an index for the next free slot. ThreadLocalContextElement forwards the library's
 * two-argument restore to a one-argument form, so implementers restore from the saved state alone.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** The old values of several thread-context elements, in context order (kotlinx.coroutines keeps its ThreadState internal). */
class ThreadContextSnapshot(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any?>(n)

    @JvmField
    val elements = arrayOfNulls<ThreadLocalContextElement>(n)

    @JvmField
    var index = 0
}

/** A thread-context element that restores its saved value without being handed the context again. */
interface ThreadLocalContextElement : ThreadContextElement<Any?> {
    fun restoreThreadContext(oldState: Any?)

    override fun restoreThreadContext(context: CoroutineContext, oldState: Any?) = restoreThreadContext(oldState)
}
