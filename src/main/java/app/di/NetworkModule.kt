package app.di

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit
import app.network.error.ErrorMapper

class NetworkModule private constructor() : Function1<Module, Unit> {

    companion object {
        val provider = NetworkModule()
    }

    override fun invoke(module: Module) {

        module.apply {
            // The Gson and ErrorMapper singletons are queued for eager creation when the module
            // is created at start.
            bindSingle<Gson>(DependencyProvider.gsonProvider)

            // ErrorMapper is bound through errorMapperProvider. The provider's result must match this
            // class key, because resolvers cast to it.
            bindSingle<ErrorMapper>(DependencyProvider.errorMapperProvider)

            // The builder, client and Retrofit bindings are factories and never created at start.
            bindFactory<OkHttpClient.Builder>(OkHttpBuilderProvider.provider)

            bindFactory<OkHttpClient>(OkHttpClientProvider.provider)

            bindFactory<Retrofit>(DependencyProvider.retrofitProvider)
        }
    }
}
