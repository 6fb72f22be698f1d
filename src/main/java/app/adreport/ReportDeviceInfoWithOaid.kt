/*
 * Sends the same device profile as ReportDeviceInfo through reportDeviceInfoWithOaid, but the oaid
 * comes from the caller rather than from AdLocalCache.
 */
package app.adreport

import app.base.AppContextHolder
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.sysinfo.CpuDataNativeProvider
import utils.DeviceChecks

    class ReportDeviceInfoWithOaid(
        private val repository: ZendaTorAdSource,
        private val oaid: String,
    ) {
        suspend operator fun invoke() = repository.reportApi.reportDeviceInfoWithOaid(
            buildMap {
                put("oaid", oaid)
                put("businessId", AdConfigCache.businessId)
                put("cpuName", CpuDataNativeProvider.getCpuName())
                put("isRooted", reportFlag(DeviceChecks.isRooted()))
                // A single charging reading supplies both charging fields, so they cannot
                // disagree.
                val chargingInfo = ChargingInfo.read(AppContextHolder.getContext())
                put("isCharging", reportFlag(chargingInfo.isCharging))
                put("chargingType", chargingInfo.chargingType.toString())
                put("adbEnabled", reportFlag(DeviceChecks.adbEnabled(AppContextHolder.getContext())))
                put("hasSimCard", reportFlag(DeviceChecks.hasSimCard(AppContextHolder.getContext())))
                put("hasVpn", reportFlag(DeviceChecks.hasVpn(AppContextHolder.getContext())))
                put("hasProxy", reportFlag(DeviceChecks.hasProxy(AppContextHolder.getContext())))
            }
        )
    }
