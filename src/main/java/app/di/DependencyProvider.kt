/*
 * Supplies objects for Koin bindings: each data object is a function from scope and parameters to
 * one dependency, picked by the when in invoke. Some resolve others from the same scope.
 * loginServiceProvider needs Retrofit, retrofitProvider needs OkHttpClient, Gson and the "host"
 * property, and recordDaoProvider needs CacheDatabase. Results are typed Any, so each binding
 * casts to its declared type, and a mismatch fails only when resolved.
 */
package app.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hncj.android.repository.db.CacheDatabase
import com.hncj.android.repository.network.api.service.LoginService
import logging.AppLogger
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.network.error.ErrorMapper
import app.contacts.ContactLoader
import app.cache.ApiCache

/**
 * Being sealed lets the when in invoke cover every subclass without an else branch, so a new
 * object without a branch fails to compile.
 */
internal sealed class DependencyProvider : Function2<Scope, ParametersHolder, Any> {

    data object recordDaoProvider : DependencyProvider()
    data object gsonProvider : DependencyProvider()
    data object errorMapperProvider : DependencyProvider()
    data object retrofitProvider : DependencyProvider()
    data object apiCacheProvider : DependencyProvider()
    data object mapperProvider : DependencyProvider()
    data object contactLoaderProvider : DependencyProvider()
    data object loginServiceProvider : DependencyProvider()

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {

        // Each provider yields the type it is named for.
        return when (this) {
            is recordDaoProvider -> scope.get<CacheDatabase>().recordDao()

            is gsonProvider -> GsonBuilder()
                .disableInnerClassSerialization()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setLenient()
                .create()

            is errorMapperProvider -> ErrorMapper()

            is retrofitProvider -> {
                // Throws if the "host" value is missing or not a String. It is logged as the base
                // url and passed to baseUrl.
                val host = scope.getProperty<String>("host")
                AppLogger.instance.log(3, null, "Network Retrofit base url is $host")
                val builder = Retrofit.Builder()
                // Retrofit's baseUrl throws if the url's path does not end in "/", so a host with
                // a path must end with a slash.
                builder.baseUrl(host)
                builder.client(scope.get<OkHttpClient>())
                builder.addConverterFactory(
                    GsonConverterFactory.create(
                        scope.get<Gson>()
                    )
                )
                // Each call builds a new Retrofit, and params is never read.
                builder.build()
            }

            is apiCacheProvider -> ApiCache()

            is mapperProvider -> app.paging.Mapper()

            is contactLoaderProvider -> ContactLoader()

            is loginServiceProvider -> scope.get<Retrofit>().create(LoginService::class.java)
        }
    }
}
