/*
 * Reports the cached totalCpm through reportTotalCpm, paired with an oaid supplied by the caller
 * instead of the cached one.
 */
package app.adreport

import com.hncj.android.ad.repository.localcache.AdLocalCache

class ReportOaidTotalCpm(
    private val repository: ZendaTorAdSource,
    private val oaid: String,
) {
    suspend operator fun invoke() = repository.reportApi.reportTotalCpm(
        hashMapOf(
            "oaid" to oaid,
            "totalCpm" to AdLocalCache.totalCpm.toString(),
        )
    )
}
