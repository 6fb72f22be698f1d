/*
 * Builds a Retrofit ReportApi whose OkHttp client checks TLS against the platform trust store,
 * adds headers, logs whole bodies and decodes replies with a gson-backed converter. Each call
 * builds a new client and a new connection pool, so holding the returned ReportApi avoids
 * rebuilding them.
 */
package app.adreport

import app.handlers.ReasonDialogOrLog
import app.converter.ReportConverterFactory
import app.network.HeaderInterceptor
import app.network.NetworkHeaderInterceptor
import app.network.ReportHostnameVerifier
import app.network.gson
import app.reportapi.ReportApi
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import javax.net.ssl.TrustManagerFactory

object ReportApiFactory : () -> ReportApi {
    override fun invoke(): ReportApi {
        return Retrofit.Builder().apply {
            // The platform's trust store checks the server's certificate chain.
            val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }.trustManagers
            // The context gets no key managers, so the client presents no certificate of its own.
            val sslContext = SSLContext.getInstance("TLS").apply {
                init(null, trustManagers, SecureRandom())
            }
            // Connect and write time out after 10 seconds and reads after 30, while the pool keeps
            // up to 10 idle connections for 5 minutes each.
            client(OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
                .sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
                .hostnameVerifier(ReportHostnameVerifier())
                .apply {
                    // Application interceptors run in the order they are added, so the logger sees
                    // headers from HeaderInterceptor. The network interceptor runs later, nearer
                    // the socket, so its headers never reach the log.
                    addInterceptor(HeaderInterceptor())
                    addNetworkInterceptor(NetworkHeaderInterceptor())

                    addInterceptor(HttpLoggingInterceptor(ReasonDialogOrLog(0)).apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    })
                }
                .build())
            // The base URL comes from the report.api.url system property and falls back to
            // localhost when the property is unset. Retrofit rejects a base URL that does not end
            // with a slash.
            baseUrl(System.getProperty("report.api.url", "http://localhost/"))
            addConverterFactory(ReportConverterFactory(gson))
        }.build().create(ReportApi::class.java)
    }
}
