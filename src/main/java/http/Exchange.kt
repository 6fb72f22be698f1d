/*
 * A single-method interface, so a Kotlin lambda can stand in for an exchange's finish step.
 */
package http

/** An HTTP exchange that can be finished (OkHttp keeps its own internal). */
fun interface ExchangeTask {
    fun finish()
}
