// Stand-in for a library-internal interface (Lottie keyframes) merged into the ad SDK's RewardVideoLoader.
package app.frames

interface AnimationKeyframe

interface KeyframeSource {
    fun isEmpty(): Boolean
    fun isValueChanged(progress: Float): Boolean
    fun currentKeyframe(): AnimationKeyframe
}
