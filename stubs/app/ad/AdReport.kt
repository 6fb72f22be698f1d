// Stand-in for the maker's ad SDK show/eCPM reporting: keeps what it is given in memory, sends nothing.
package app.ad

import app.splash.SplashAd

enum class AdType { RewardVideo }

enum class AdEvent { AdShowed }

class SplashAdWrapper(val ad: SplashAd)

object AdReport {
    /** Every recordEcpm/report call as a list of its arguments, oldest first, for tests to read. */
    val received = mutableListOf<List<Any?>>()

    fun parseEcpm(ecpm: String?): Double = ecpm?.toDoubleOrNull() ?: 0.0

    fun recordEcpm(sdkName: String, type: AdType, ecpm: Double) {
        received += listOf(sdkName, type, ecpm)
    }

    fun report(adUnitId: String, event: AdEvent, sdkName: String, type: AdType, ecpm: Double) {
        received += listOf(adUnitId, event, sdkName, type, ecpm)
    }
}
