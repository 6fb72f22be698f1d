/*
 * Reports event type "4" with the cached oaid and the cumulative totalCpm, both read from
 * AdLocalCache when the call runs.
 */
package app.adreport

import com.hncj.android.ad.repository.localcache.AdLocalCache

class ReportEventType4(private val repository: ZendaTorAdSource) {
    suspend operator fun invoke() = repository.reportApi.reportEvent(
        hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "eventType" to "4",
            "totalCpm" to AdLocalCache.totalCpm.toString(),
        )
    )
}
