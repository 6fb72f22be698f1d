package v4

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hncj.android.repository.db.CacheDatabase
import com.hncj.android.repository.network.api.service.LoginService
import okhttp3.OkHttpClient
import app.network.error.ErrorMapper
import app.lambda.Converter
import z4.ApiCache

/**
 * Each object is one binding, and the when below is exhaustive over them. A new object needs its
 * own branch returning the type it is registered under.
 */
internal sealed class DependencyProvider : Function2<h9.a_2, e9.a_2, Any> {

    data object recordDaoProvider : DependencyProvider()
    data object gsonProvider : DependencyProvider()
    data object retrofitProvider : DependencyProvider()
    data object repositoryProvider : DependencyProvider()
    data object networkServiceProvider : DependencyProvider()
    data object cacheServiceProvider : DependencyProvider()
    data object mapperProvider : DependencyProvider()
    data object loginServiceProvider : DependencyProvider()

    override fun invoke(
        p1: h9.a_2,
        p2: e9.a_2
    ): Any {

        /**
         * Names don't fix the result: retrofitProvider yields an ErrorMapper, and
         * repositoryProvider yields what NetworkModule registers as q9.c1_2.
         */
        return when (this) {
            is recordDaoProvider -> (p1.a(null, CacheDatabase::class, null) as CacheDatabase).recordDao

            is gsonProvider -> GsonBuilder()
                .disableInnerClassSerialization()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setLenient()
                .create()

            is retrofitProvider -> ErrorMapper()

            is repositoryProvider -> {
                // Throws if the "host" value is missing or not a String. It is logged as the base
                // url and passed to builder.a.
                val host = p1.d("host") as String
                k5.c.a.b(3, null, "Network Retrofit base url is $host")
                val builder = q9.b1_2()
                builder.a(host)
                builder.b = p1.a(null, OkHttpClient::class, null) as OkHttpClient
                builder.d.add(
                    r9.a_2(
                        p1.a(null, Gson::class, null) as Gson
                    )
                )
                builder.b()
            }

            is networkServiceProvider -> ApiCache()

            is cacheServiceProvider -> app.paging.Mapper()

            is mapperProvider -> Converter()

            is loginServiceProvider -> (p1.a(null, q9.c1_2::class, null) as q9.c1_2).b(LoginService::class.java)
        }
    }
}
