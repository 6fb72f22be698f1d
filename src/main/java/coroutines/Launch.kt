// launch under the name the recovered code imports as coroutines.launchCoroutine; the block is the Java SuspendLambda form (see coroutines.CoroutineHelpersKt).
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: Function2<CoroutineScope, Continuation<Unit>, Any?>
): Job = CoroutineHelpersKt.launch(this, context, start, block, 0)
