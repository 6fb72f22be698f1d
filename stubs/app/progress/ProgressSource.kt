// Stand-in for a library-internal interface (Lottie cached value) merged into the ad SDK's RewardVideoLoader.
package app.progress

interface ProgressSource {
    fun isCachedValueEnabled(progress: Float): Boolean
}
