// Stand-in for the maker's ad SDK ad repository (also imported as app.transfer.AdRepositoryHolder / app.media.AdRepositoryImpl): holds no ads, reports to memory.
package app.adreport

import app.reportapi.RecordingReportApi
import app.reportapi.ReportApi
import kotlin.coroutines.Continuation

interface AdReportRepository

class ZendaTorAdSource private constructor() : AdReportRepository {
    val reportApi: ReportApi = RecordingReportApi

    companion object {
        private val instance = ZendaTorAdSource()

        @JvmStatic
        fun getInstance(): ZendaTorAdSource = instance

        @JvmStatic
        fun fetchAdRepository(): ZendaTorAdSource = instance
    }
}

/** The request for a local reward video: the repository has none, so it answers null. */
class LocalRewardVideoRequest(private val repository: AdReportRepository, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}
