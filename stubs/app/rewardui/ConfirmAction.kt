// Stand-in for the maker's ad SDK reward close-dialog actions: the give-up (0) and keep-watching (1) actions of app.ui.RewardActionHandler.
package app.rewardui

import app.ui.RewardActionHandler
import com.hncj.android.ad.activity.LocalRewardActivity

class ConfirmAction(activity: LocalRewardActivity, action: Int) : () -> Unit by RewardActionHandler(activity, action)
