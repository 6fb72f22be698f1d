/*
 * Sends a device profile to the report API, made of the cached oaid and business id, the CPU name,
 * the root, adb, SIM, VPN and proxy checks, and the charging state. reportFlag turns each boolean
 * into a string. Every check runs again on each call.
 */
package app.adreport

import app.base.AppContextHolder
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.sysinfo.CpuDataNativeProvider
import utils.DeviceChecks

    class ReportDeviceInfo(private val repository: ZendaTorAdSource) {
        suspend operator fun invoke() = repository.reportApi.reportDeviceInfo(
            buildMap {
                put("oaid", AdLocalCache.oaid)
                put("businessId", AdConfigCache.businessId)
                put("cpuName", CpuDataNativeProvider.getCpuName())
                put("isRooted", reportFlag(DeviceChecks.isRooted()))
                // Charging state is read once and feeds both isCharging and chargingType, so the
                // two values come from the same reading.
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
