package v4

import com.google.gson.Gson
import okhttp3.OkHttpClient
import app.network.error.ErrorMapper

class NetworkModule private constructor() : Function1<d9.a_2, Unit> {

    companion object {
        val provider = NetworkModule()
    }

    override fun invoke(module: d9.a_2) {

        module.apply {
            // Read once; it decides whether the Gson and ErrorMapper singletons are queued for
            // eager creation.
            val createdAtStart = a

            val gsonFactory = androidx.room.util.a_2.h(
                z8.b(
                    g9.a_2.e,
                    Gson::class,
                    DependencyProvider.gsonProvider,
                    z8.c.Singleton
                ),
                this
            )
            if (createdAtStart) {
                c_3.add(gsonFactory)
            }

            // ErrorMapper is bound through retrofitProvider. The provider's result must match this
            // class key, because resolvers cast to it.
            val errorMapperFactory = androidx.room.util.a_2.h(
                z8.b(
                    g9.a_2.e,
                    ErrorMapper::class,
                    DependencyProvider.retrofitProvider,
                    z8.c.Singleton
                ),
                this
            )
            if (createdAtStart) {
                c_3.add(errorMapperFactory)
            }

            // The builder, client and q9.c1_2 bindings use z8.c.Factory and are never added to
            // c_3, whatever createdAtStart is.
            a(
                b9.a_2(
                    z8.b(
                        g9.a_2.e,
                        OkHttpClient.Builder::class,
                        OkHttpBuilderProvider.provider,
                        z8.c.Factory
                    )
                )
            )

            a(
                b9.a_2(
                    z8.b(
                        g9.a_2.e,
                        OkHttpClient::class,
                        OkHttpClientProvider.provider,
                        z8.c.Factory
                    )
                )
            )

            a(
                b9.a_2(
                    z8.b(
                        g9.a_2.e,
                        q9.c1_2::class,
                        DependencyProvider.repositoryProvider,
                        z8.c.Factory
                    )
                )
            )
        }
    }
}
