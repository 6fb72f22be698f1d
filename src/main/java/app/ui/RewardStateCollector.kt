/*
 * Feeds the view model's state flow into the reward flow collector for this activity.
 */
package app.ui

import app.util.FlowUtils
import com.hncj.android.ad.activity.LocalRewardActivity

internal suspend fun LocalRewardActivity.collectRewardState() {
    FlowUtils.collectFlow(viewModel.state, rewardFlowCollector(this))
}
