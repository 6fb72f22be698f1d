// launch under the name the recovered code imports as app.coroutines.launchInContext(scope, context, start, block); the block is the Java SuspendLambda form (see coroutines.CoroutineHelpersKt).
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

fun launchInContext(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: Function2<CoroutineScope, Continuation<Unit>, Any?>
): Job = coroutines.CoroutineHelpersKt.launch(scope, context, start, block, 0)
