/*
 * Builds the main activity, selects the first tab and presses its send or receive button as a user
 * would. On a fresh install the first press only starts permission requests, which
 * Permissions.grantAsAsked answers; a second press then opens the old-phone picker, or the scanner
 * with loadType 0. A third test leaves the request unanswered and checks both that the permission
 * screen was requested and that the tab-switch insert ad is flagged.
 */
package com.zalvenor.kreplacement.ui.change

import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.Permissions
import com.zalvenor.kreplacement.Screens
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The "换机" tab of the main screen: receive on the new phone, send from the old one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeTabTest {
    /**
     * Built in the constructor, so each test gets its own activity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val root = main.window.decorView

    private fun showTab() {
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(0)!!.select()
        // idle runs the work posted by the tab change before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(id: Int) {
        SystemClock.sleep(300) // past the click throttle
        root.findViewById<View>(id)!!.performClick()
        // Runs what the click posted, so any started intent is recorded before the check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sendOpensThePickerOnTheOldPhone() {
        showTab()
        val texts = Screens.show("change-tab", root)
        // The texts are passed as the message, so a failure prints what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("换机", "接收", "发送")))
        // A fresh install: the first tap asks for each permission in turn, the next one opens the picker
        click(R.id.btn_send)
        Permissions.grantAsAsked(main)
        click(R.id.btn_send)
        assertEquals(OldDeviceActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun receiveOpensTheScannerOnTheNewPhone() {
        showTab()
        click(R.id.btn_receive)
        Permissions.grantAsAsked(main)
        click(R.id.btn_receive)
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        // The default of -1 tells a missing extra apart from 0.
        assertEquals(0, scan.getIntExtra("loadType", -1))
    }

    @Test
    fun withoutPermissionSendAsksForItAndMarksTheInsertAd() {
        showTab()
        click(R.id.btn_send)
        // the system's permission screen, not the picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        assertTrue(main.getViewModel<TabSwitchInsertAdViewModel>().shouldShowAd)
    }
}
