// Stand-in for the maker's ad SDK local insert-ad request: the repository has none, so it answers null.
package app.media

import app.adreport.AdReportRepository
import kotlin.coroutines.Continuation

class RandomInsertRequest(private val repository: AdReportRepository, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}
