/*
 * Fold steps over a CoroutineContext, one shared instance per mode, used by ThreadContextKt. The
 * snapshot mode updates each thread context element as it visits it, storing the returned value
 * and the element at the snapshot's running index so both can be undone later in reverse.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Mode 0 counts thread context elements, mode 1 finds the first one, other modes collect them into a snapshot.
class ThreadContextFolder(private val mode: Int) : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        return when (mode) {
            0 -> {
                if (element is ThreadContextElement<*>) {
                    // Starting from 0, the first element sees count 0 and returns itself, so one
                    // element yields that element. The second sees a non-Int acc, so count 1 gives
                    // 2, and a third gives 3.
                    val count = acc as? Int ?: 1;
                    if (count == 0) element else count + 1;
                } else {
                    acc;
                }
            }
            // Once an element is found, the accumulator stays non-null and later elements are
            // ignored.
            1 -> (acc as ThreadContextElement<*>?) ?: (element as? ThreadContextElement<*>);
            else -> {
                val snapshot = acc as ThreadContextSnapshot;
                if (element is ThreadContextElement<*>) {
                    val localElement = element as ThreadLocalContextElement;
                    val value = localElement.updateThreadContext(snapshot.context);
                    val index = snapshot.index;
                    snapshot.values[index] = value;
                    snapshot.index = index + 1;
                    snapshot.elements[index] = localElement;
                }
                snapshot;
            }
        }
    }

    companion object {
        @JvmField
        val countElements: ThreadContextFolder = ThreadContextFolder(0);

        @JvmField
        val findElement: ThreadContextFolder = ThreadContextFolder(1);

        @JvmField
        val collectSnapshot: ThreadContextFolder = ThreadContextFolder(2);
    }
}
