// Collects a flow with collectLatest; the second form takes an action written as a Java SuspendLambda.
package app.util

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

object FlowUtils {
    /**
     * Returns when the flow completes; a new value cancels an action that is still running.
     */
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    /**
     * Both overloads take a Function2 on the JVM, so this one needs its own JVM name.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("collectFlowSuspendLambda")
    suspend fun <T> collectFlow(flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) =
        flow.collectLatest(action as suspend (T) -> Unit)
}
