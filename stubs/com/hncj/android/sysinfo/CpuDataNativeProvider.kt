// Stand-in for the maker's native CPU-info provider: the platform's hardware name.
package com.hncj.android.sysinfo

import android.os.Build

object CpuDataNativeProvider {
    @JvmStatic
    fun getCpuName(): String = Build.HARDWARE ?: ""
}
