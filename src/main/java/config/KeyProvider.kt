package config

/** The app settings the user tab reads: the suffix both agreement pages' URLs take (app.store.ConfigStore). */
interface KeyProvider {
    fun getUrlSuffix(): String
}
