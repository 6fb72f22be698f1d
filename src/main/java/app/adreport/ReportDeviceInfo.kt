package app.adreport

import app.base.AppContextHolder
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.sysinfo.CpuDataNativeProvider
import n7.e0_2

    class ReportDeviceInfo(private val repository: ZendaTorAdSource) {
        suspend operator fun invoke() = repository.reportApi.reportDeviceInfo(
            buildMap {
                put("oaid", AdLocalCache.oaid)
                put("businessId", AdConfigCache.businessId)
                put("cpuName", CpuDataNativeProvider.getCpuName())
                put("isRooted", reportFlag(e0_2.R()))
                val chargingInfo = ChargingInfo.read(AppContextHolder.getContext())
                put("isCharging", reportFlag(chargingInfo.isCharging))
                put("chargingType", chargingInfo.chargingType.toString())
                put("adbEnabled", reportFlag(e0_2.Q(AppContextHolder.getContext())))
                put("hasSimCard", reportFlag(e0_2.O(AppContextHolder.getContext())))
                put("hasVpn", reportFlag(e0_2.P(AppContextHolder.getContext())))
                put("hasProxy", reportFlag(e0_2.N(AppContextHolder.getContext())))
            }
        )
    }
