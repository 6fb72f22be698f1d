// Stand-in for the maker's ad SDK local caches: privacy consent kept in SharedPreferences, every ad gate closed.
package com.hncj.android.ad.repository.localcache

import app.base.AppContextHolder

object AdConfigCache {
    val businessId: String = ""
}

object AdLocalCache {
    private const val PREFS = "ad_local_cache"
    private const val PRIVACY_AGREE = "privacy_agree"

    val oaid: String = ""

    val totalCpm: Long = 0L

    private fun prefs() = AppContextHolder.getContext().getSharedPreferences(PREFS, 0)

    @JvmStatic
    fun setPrivacyAgree(agree: Boolean) {
        prefs().edit().putBoolean(PRIVACY_AGREE, agree).apply()
    }

    @JvmStatic
    fun isPrivacyAgree(): Boolean = prefs().getBoolean(PRIVACY_AGREE, false)
}

/** Both gates stay closed, so the local ad loaders stop before any request. */
object AdLoopPlayCache {
    fun canLoadLocalReward() = false

    fun canLoadZendaTor() = false
}
