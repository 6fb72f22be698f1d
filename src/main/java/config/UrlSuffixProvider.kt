/*
 * One method returns the suffix string that callers append to a base URL.
 */
package config

/** The app settings the user tab reads: the suffix both agreement pages' URLs take (app.store.ConfigStore). */
interface UrlSuffixProvider {
    fun getUrlSuffix(): String
}
