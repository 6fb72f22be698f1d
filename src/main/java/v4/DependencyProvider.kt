package v4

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
 * Each object is one binding, and the when below is exhaustive over them. A new object needs its
 * own branch returning the type it is registered under.
 */
internal sealed class DependencyProvider : Function2<Scope, ParametersHolder, Any> {

    data object recordDaoProvider : DependencyProvider()
    data object gsonProvider : DependencyProvider()
    data object retrofitProvider : DependencyProvider()
    data object repositoryProvider : DependencyProvider()
    data object networkServiceProvider : DependencyProvider()
    data object cacheServiceProvider : DependencyProvider()
    data object mapperProvider : DependencyProvider()
    data object loginServiceProvider : DependencyProvider()

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {

        /**
         * Names don't fix the result: retrofitProvider yields an ErrorMapper, and
         * repositoryProvider yields the Retrofit.
         */
        return when (this) {
            is recordDaoProvider -> p1.get<CacheDatabase>().recordDao()

            is gsonProvider -> GsonBuilder()
                .disableInnerClassSerialization()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setLenient()
                .create()

            is retrofitProvider -> ErrorMapper()

            is repositoryProvider -> {
                // Throws if the "host" value is missing or not a String. It is logged as the base
                // url and passed to baseUrl.
                val host = p1.getProperty<String>("host")
                AppLogger.instance.log(3, null, "Network Retrofit base url is $host")
                val builder = Retrofit.Builder()
                builder.baseUrl(host)
                builder.client(p1.get<OkHttpClient>())
                builder.addConverterFactory(
                    GsonConverterFactory.create(
                        p1.get<Gson>()
                    )
                )
                builder.build()
            }

            is networkServiceProvider -> ApiCache()

            is cacheServiceProvider -> app.paging.Mapper()

            is mapperProvider -> ContactLoader()

            is loginServiceProvider -> p1.get<Retrofit>().create(LoginService::class.java)
        }
    }
}
