/*
 * Reports a failed ad event to the report API, sending the cached oaid with the ad's cpm, platform
 * id, position, event code, request id and error code.
 */
package app.adreport

import app.admodel.AdEventType
import app.admodel.AdPosition
import com.hncj.android.ad.repository.localcache.AdLocalCache

class ReportAdFailure(
    private val repository: ZendaTorAdSource,
    private val cpm: Int,
    private val adNetworkPlatformId: String,
    private val adPosition: AdPosition,
    private val eventType: AdEventType,
    private val requestId: String,
    private val errorCode: String
) {
    /**
     * Every value is sent as a string, so a cpm of 150 goes out as "150", and customerId is always
     * "0".
     */
    suspend operator fun invoke() = repository.reportApi.reportAdEvent(
        hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "customerId" to "0",
            "cpm" to cpm.toString(),
            "adNetworkPlatformId" to adNetworkPlatformId,
            "adPosition" to adPosition.value,
            "eventType" to eventType.code.toString(),
            "requestId" to requestId,
            "errorCode" to errorCode
        )
    )
}
