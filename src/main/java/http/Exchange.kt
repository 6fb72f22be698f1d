package http

/** The lock an exchange finishes under: OkHttp's connection. */
typealias ConnectionOwner = okhttp3.internal.connection.RealConnection

/** An HTTP exchange that can be finished (OkHttp keeps its own internal). */
fun interface ExchangeTask {
    fun finish()
}
