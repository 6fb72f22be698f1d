package v4

import okhttp3.OkHttpClient

internal class OkHttpClientProvider private constructor() : Function2<h9.a_2, e9.a_2, Any> {

    companion object {
        val provider = OkHttpClientProvider()
    }

    override fun invoke(
        p1: h9.a_2,
        p2: e9.a_2
    ): Any {
        // Each builder from OkHttpBuilderProvider carries a new ConnectionPool, so clients built
        // from separate builders share no connections.
        return (p1.a(null, OkHttpClient.Builder::class, null) as OkHttpClient.Builder).build()
    }
}
