// Static helpers named by the recovered code; each delegates to kotlinx.coroutines.flow.collectLatest (the second takes an action written as a Java SuspendLambda).
package app.change

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

object FlowUtils {
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    @Suppress("UNCHECKED_CAST")
    @JvmName("collectSuspendLambda")
    suspend fun <T> collect(flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) =
        flow.collectLatest(action as suspend (T) -> Unit)
}
