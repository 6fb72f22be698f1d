// Stand-in for a library-internal interface (Lottie progress range) merged into the ad SDK's RewardVideoLoader.
package app.animation

interface AnimationRange {
    fun startDelayProgress(): Float
    fun endProgress(): Float
}
