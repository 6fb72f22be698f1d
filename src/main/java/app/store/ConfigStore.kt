package app.store

import config.KeyProvider

/** The app's settings from its Koin properties (assets): the agreement URLs' suffix, property "urlSuffix". */
class ConfigStore(private val urlSuffix: String) : KeyProvider {
    override fun getUrlSuffix() = urlSuffix
}
