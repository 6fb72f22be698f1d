/*
 * Drives RewardAdLoader.show with a fake reward ad whose show call fires its listener callbacks
 * synchronously, and records what the RenderCallback receives. A ready ad that grants a reward
 * renders, succeeds and reports an AdShowed event with the unit, network and eCPM. A ready ad
 * closed without a reward renders and then errors with 0. An ad that is not ready errors with -1
 * and never renders.
 */
package app.reward

import android.app.Activity
import android.os.Bundle
import app.ad.AdEvent
import app.ad.AdReport
import app.ad.AdType
import app.splash.RenderCallback
import app.splash.SplashAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardAdLoaderTest {
    /** A Pangle ad that, when shown, plays: show, (reward), close. */
    private class PlayedAd(val ready: Boolean, val rewarded: Boolean) : TTRewardVideoAd {
        /**
         * Set by the loader before it shows the ad; showing first would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var listener: TTRewardVideoAd.RewardAdInteractionListener
        override fun getMediationManager() = object : TTRewardVideoAd.MediationManager {
            override fun isReady() = ready
            override fun getShowEcpm() = object : TTRewardVideoAd.ShowEcpm {
                // The report expects this text as the number 12.5.
                override fun getEcpm() = "12.5"
                override fun getSdkName() = "gdt"
            }
        }
        override fun setRewardAdInteractionListener(l: TTRewardVideoAd.RewardAdInteractionListener) { listener = l }
        /**
         * Fires the callbacks in order: show, the optional reward, then close; the reward has to
         * come before close to count.
         */
        override fun showRewardVideoAd(activity: Activity) {
            listener.onAdShow()
            if (rewarded) listener.onRewardArrived(true, 0, Bundle())
            listener.onAdClose()
        }
    }

    private fun show(ready: Boolean, rewarded: Boolean): List<String> {
        val events = mutableListOf<String>()
        // A fresh, fully set-up Activity for each call keeps the three shows apart.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardAdLoader(activity).show(RewardAdSlot("unit-1", PlayedAd(ready, rewarded)), object : RenderCallback {
            override fun onRender(ad: SplashAd, width: Int, height: Int) { events += "render" }
            override fun onSuccess() { events += "success" }
            override fun onError(code: Int) { events += "error $code" }
        })
        // The assertions rely on every callback having run inside show, so the list is complete on
        // return.
        return events
    }

    @Test
    fun rewardCountsOnlyWhenItArrivedBeforeClose() {
        assertEquals(listOf("render", "success"), show(ready = true, rewarded = true))
        assertEquals(listOf("unit-1", AdEvent.AdShowed, "gdt", AdType.RewardVideo, 12.5), AdReport.received.last())
        assertEquals(listOf("render", "error 0"), show(ready = true, rewarded = false))
        assertEquals(listOf("error -1"), show(ready = false, rewarded = true))
    }
}
