/*
 * Assembles an OkHttpClient.Builder with fixed timeouts, a pool keeping up to 10 idle connections
 * for 5 minutes, every Interceptor bound in the scope, and a network logging interceptor;
 * OkHttpClientProvider builds the client from it.
 */
package app.di

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

internal class OkHttpBuilderProvider private constructor() : Function2<Scope, ParametersHolder, Any> {

    companion object {
        val provider = OkHttpBuilderProvider()
    }

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        // With no Interceptor bound, this list is empty and only the logging interceptor is added.
        val interceptors = scope.getAll<Interceptor>()

        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))

        // 循环添加所有获取到的拦截器
        interceptors.forEach {
            builder.addInterceptor(it)
        }

        // Logging interceptor on the network layer
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
            // At NONE nothing is logged.
            level = HttpLoggingInterceptor.Level.NONE
        }

        builder.addNetworkInterceptor(logging)

        return builder
    }
}
