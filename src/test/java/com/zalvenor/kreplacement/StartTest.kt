/*
 * Each test starts the launcher activity, which shows the privacy consent dialog; answerConsent
 * checks the dialog's texts, waits past the click throttle and presses a button. Agreeing starts
 * the main activity and finishes the launcher, and the test then selects every tab and saves a
 * picture of each. The link span in the consent text opens the agreement page in the app's browser
 * activity, while refusing finishes the launcher without starting anything and leaves consent
 * unrecorded.
 */
package com.zalvenor.kreplacement

import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.zalvenor.kreplacement.ui.main.LauncherActivity
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start, as Android's launcher runs it: the launcher asks for privacy consent, then the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * setup runs the launcher through resume, and each test then finds the consent dialog as the
     * latest dialog.
     */
    private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    private fun answerConsent(button: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val texts = Screens.show("consent", dialog.window!!.decorView)
        // The dialog has to show the privacy policy link text and the greeting opening the consent
        // text.
        assertTrue(texts.any { "《隐私政策》" in it })
        assertTrue(texts.any { it.startsWith("尊敬的用户伙伴（换机助手）！\n感谢您信任并使用换机助手客户端产品和服务。") })
        SystemClock.sleep(300) // past the buttons' click throttle
        dialog.findViewById<View>(button)!!.performClick()
    }

    @Test
    fun consentLeadsToTheMainScreenAndEachTab() {
        answerConsent(R.id.btn_agree)
        // The intent is read once and then reused to build the real main activity below.
        val next = shadowOf(launcher.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.get().isFinishing)
        // Building from the launcher's intent gives MainActivity the extras the launcher passed.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        Screens.show("main", main.window.decorView)
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page scrolls in and is laid out
            Screens.show("main-tab$i", main.window.decorView)
        }
    }

    @Test
    fun agreementLinkOpensItsPage() {
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content)!!
        (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java)[0].onClick(content)
        val page = shadowOf(launcher.get()).nextStartedActivity
        // A page bundled in the app's assets, passed as the url extra.
        assertEquals("file:///android_asset/agreement.html", page.getStringExtra("url"))
        val browser = Robolectric.buildActivity(SimpleBrowserActivity::class.java, page).setup().get()
        assertTrue("用户协议" in Screens.show("agreement", browser.window.decorView))
        // lastLoadedUrl shows that the WebView loaded the same url the intent carried.
        assertEquals(page.getStringExtra("url"), shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun refusedConsentClosesTheAppAndAsksAgainNextTime() {
        answerConsent(R.id.btn_disagree)
        // null: nothing was started after the refusal.
        assertNull(shadowOf(launcher.get()).nextStartedActivity)
        assertTrue(launcher.get().isFinishing)
        // The refusal is not stored as agreement, so the next start asks again.
        assertFalse(AdLocalCache.isPrivacyAgree())
    }
}
