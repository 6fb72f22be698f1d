// Stand-in for the maker's ad SDK reward-state collector of LocalRewardActivity: ignores every state.
package app.ui

import com.hncj.android.ad.activity.LocalRewardActivity

fun rewardFlowCollector(activity: LocalRewardActivity): suspend (Int) -> Unit = { }
