/*
 * Builds an OkHttpClient from a newly resolved OkHttpClient.Builder, so timeouts, pool and
 * interceptors all come from OkHttpBuilderProvider.
 */
package app.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OkHttpClientProvider private constructor() : Function2<Scope, ParametersHolder, Any> {

    companion object {
        val provider = OkHttpClientProvider()
    }

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return scope.get<OkHttpClient.Builder>().build()
    }
}
