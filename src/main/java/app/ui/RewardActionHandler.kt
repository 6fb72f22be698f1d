/*
 * Maps a dialog action to the reward ad's outcome: it either reports a result and closes the
 * activity, or lets playback continue.
 */
package app.ui

import app.reward.RewardAdHolder
import com.hncj.android.ad.activity.LocalRewardActivity

class RewardActionHandler(
    private val activity: LocalRewardActivity,
    private val action: Int,
) : () -> Unit {
    override fun invoke(): Unit = handle(action)

    // 0 closes the ad; any other value resumes the video
    private fun handle(action: Int) {
        when (action) {
            0 -> {
                // The listener is optional; with none registered, only finish runs.
                RewardAdHolder.listener?.onResult(0)
                activity.finish()
            }
            else -> {
                // keepWatching is set before the video resumes, so the view model already shows
                // continued viewing when playback restarts.
                activity.viewModel.keepWatching = true
                activity.videoView.resume()
            }
        }
    }
}
