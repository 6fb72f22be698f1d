/*
 * Collects the reward state only while the activity is resumed; collection is cancelled on pause
 * and restarted on each resume.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.hncj.android.ad.activity.LocalRewardActivity

internal suspend fun LocalRewardActivity.collectRewardLifecycle() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) { collectRewardState() }
}
