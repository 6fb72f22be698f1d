/*
 * Declares a single-method interface for calling an emit with an explicit continuation, so a
 * lambda from Kotlin or Java can implement it.
 */
package app.transfer

import kotlin.coroutines.Continuation

/**
 * A flow collector's emit in its compiled form (the value, then the continuation), which FlowEmitContinuation
 * re-enters on resuming. DateGroupingCollector's emit is a suspend function and resumes by itself, so nothing builds
 * a FlowEmitContinuation today.
 */
fun interface FlowEmitCollector {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}
