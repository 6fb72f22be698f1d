/*
 * Each stored answer replaces the previous one and reaches the flow's collectors.
 */
package app.cache

import kotlinx.coroutines.flow.MutableStateFlow

/** Koin single (app.di networkModule): the last answer of the app's server API, null until one comes. */
class ApiCache {
    @JvmField
    val data = MutableStateFlow<Any?>(null)
}
