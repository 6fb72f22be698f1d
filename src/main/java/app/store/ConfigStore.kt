/*
 * Returns the suffix it was constructed with, unchanged, to anything asking through
 * UrlSuffixProvider.
 */
package app.store

import config.UrlSuffixProvider

/** The app's settings from its Koin properties (assets): the agreement URLs' suffix, property "urlSuffix". */
class ConfigStore(private val urlSuffix: String) : UrlSuffixProvider {
    override fun getUrlSuffix() = urlSuffix
}
