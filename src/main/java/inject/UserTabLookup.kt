package inject

import app.cache.ApiCache
import config.KeyProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Koin lookup of the user tab's helpers: 22 the app settings (KeyProvider), 23 the API cache. */
class UserTabLookup(private val component: KoinComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        22 -> component.get<KeyProvider>()
        else -> component.get<ApiCache>()
    }
}
