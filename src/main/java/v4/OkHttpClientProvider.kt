package v4

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OkHttpClientProvider private constructor() : Function2<Scope, ParametersHolder, Any> {

    companion object {
        val provider = OkHttpClientProvider()
    }

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        // Each builder from OkHttpBuilderProvider carries a new ConnectionPool, so clients built
        // from separate builders share no connections.
        return p1.get<OkHttpClient.Builder>().build()
    }
}
