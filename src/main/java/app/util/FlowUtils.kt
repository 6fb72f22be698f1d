// Static helpers named by the recovered code; each member delegates to the Kotlin stdlib or kotlinx.coroutines (collectFlow also takes an action written as a Java SuspendLambda); getApp is the application context.
package app.util

import android.content.Context
import app.base.AppContextHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll

object FlowUtils {
    @JvmStatic
    fun getApp(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    @Suppress("UNCHECKED_CAST")
    @JvmName("collectFlowSuspendLambda")
    suspend fun <T> collectFlow(flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) =
        flow.collectLatest(action as suspend (T) -> Unit)

    suspend fun <T> emitAll(flow: Flow<T>, collector: FlowCollector<T>) = collector.emitAll(flow)
}
