/*
 * Resolved on each invoke from the component's Koin container; only index 22 picks
 * UrlSuffixProvider, so every other index, not just 23, yields ApiCache.
 */
package inject

import app.cache.ApiCache
import config.UrlSuffixProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Koin lookup of the user tab's helpers: 22 the app settings (UrlSuffixProvider), 23 the API cache. */
class UserTabLookup(private val component: KoinComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        22 -> component.get<UrlSuffixProvider>()
        else -> component.get<ApiCache>()
    }
}
