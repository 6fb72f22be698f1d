// Stand-in for a library-internal interface (OkHttp logger) merged into the ad SDK's RewardVideoLoader.
package app.httplog

interface MessageLogger {
    fun log(message: String)
}
