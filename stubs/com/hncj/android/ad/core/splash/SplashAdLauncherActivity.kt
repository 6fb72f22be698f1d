// Stand-in for the maker's ad SDK splash launchers and splash ad manager: show no ad, only ask for privacy consent.
package com.hncj.android.ad.core.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ad.SplashAdWrapper
import app.base.AppContextHolder
import app.splash.SplashAd
import com.hncj.android.ad.repository.localcache.AdLocalCache
import java.lang.ref.WeakReference

/**
 * Cold-start splash. Until the user has agreed to the privacy terms it calls [showConfirmDialog];
 * once agreed (now or on an earlier start) it calls [navigateNext] and finishes. The consent is kept
 * by [AdLocalCache]. Disagreeing closes the screen, so the next start asks again.
 */
abstract class SplashAdLauncherActivity : AppCompatActivity() {
    var splashAdRef: WeakReference<SplashAd>? = null

    private val consent = object : SplashAd() {
        override fun onPrivacyAgree() {
            AdLocalCache.setPrivacyAgree(true)
            goOn()
        }

        override fun onPrivacyDisagree() = finish()
    }

    open fun getSplashType(): Int = 0

    abstract fun navigateNext()

    abstract fun showConfirmDialog(splashAd: SplashAd, canJumpImmediately: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContextHolder.init(applicationContext)
        if (AdLocalCache.isPrivacyAgree()) goOn() else showConfirmDialog(consent, true)
    }

    private fun goOn() {
        navigateNext()
        finish()
    }
}

/** Warm-start splash: there is no ad to show, so it closes at once. */
open class HotSplashAdLauncherActivity : AppCompatActivity() {
    var splashAdRef: WeakReference<SplashAd>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}

class SplashAdManager {
    /** The last splash ad handed over by a launcher; nothing shows it. */
    class LoadedAd {
        var value: SplashAdWrapper? = null
            private set

        fun update(ad: SplashAdWrapper) {
            value = ad
        }
    }

    val loadedAd = LoadedAd()
}
