// Stand-in for the maker's ad SDK request wrapper (also imported as app.wifi.requestSafely / LoadSuccess / LoadFailure).
package app.loadresult

class LoadSuccess(val value: Any) {
    val data get() = value
}

class LoadFailure(val error: Error) {
    class Error(val code: Int, val message: String?)
}

object LoadCoordinator {
    /** Runs [request]; an answer is a [LoadSuccess], no answer (null) or an exception a [LoadFailure]. */
    suspend fun load(request: suspend () -> Any?): Any =
        try {
            request()?.let { LoadSuccess(it) } ?: LoadFailure(LoadFailure.Error(-1, "no ad"))
        } catch (e: Exception) {
            LoadFailure(LoadFailure.Error(-1, e.message))
        }
}
