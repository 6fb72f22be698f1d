/*
 * Installs and restores thread-bound state for a coroutine context. updateThreadContext returns
 * one of three forms: a sentinel when there are no elements, a single element's own old value, or
 * a snapshot of many. restoreThreadContext must get that returned value to undo exactly those
 * changes.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import symbols.NamedSymbol

val noThreadElements: NamedSymbol = NamedSymbol("NO_THREAD_ELEMENTS", 1);
val countFold: ThreadContextFolder = ThreadContextFolder.countElements;
val findElementFold: ThreadContextFolder = ThreadContextFolder.findElement;
val collectSnapshotFold: ThreadContextFolder = ThreadContextFolder.collectSnapshot;

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) {
        return;
    }
    if (oldState is ThreadContextSnapshot) {
        // Restore in reverse order of the update.
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!! as ThreadLocalContextElement;
            element.restoreThreadContext(oldState.values[i]);
        }
    } else {
        val element =
            context.fold(null, findElementFold) as ThreadContextElement<Any?>;
        (element as ThreadLocalContextElement).restoreThreadContext(oldState);
    }
}

fun countThreadElements(context: CoroutineContext): Any {
    return context.fold(0, countFold)!!;
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState, such as an earlier count result, skips refolding the context.
    val state = oldState ?: countThreadElements(context);
    return when {
        state == 0 -> noThreadElements;
        // An Int here is two or more and sizes the snapshot arrays.
        state is Int -> context.fold(ThreadContextSnapshot(context, state), collectSnapshotFold);
        else -> (state as ThreadLocalContextElement).updateThreadContext(context);
    }
}
