/*
 * Drives the 我的 tab of MainActivity through clicks under Robolectric; each test gets a fresh
 * MainActivity with that tab selected in the initializer. click() waits past the click throttle,
 * clicks, and idles the main looper so the handler's effects happen before it returns. clickItem()
 * then takes the activity that the click started. open() checks that intent's target class before
 * building the activity from it, so the page can be driven next. Permission grants are set per
 * test, before the action that needs them.
 */
package com.zalvenor.kreplacement.ui.user

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.Screens
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import app.filemanager.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection

/** The "我的" tab of the main screen, each item clicked as a person would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserTabTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    init {
        // first() throws NoSuchElementException if no tab carries that text.
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "我的" }.select()
    }

    private fun click(root: View, id: Int) {
        SystemClock.sleep(300) // past the click throttle
        root.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickItem(id: Int): Intent? {
        click(main.window.decorView, id)
        // nextStartedActivity removes the intent it returns and gives null when nothing was
        // started, which open() then fails on.
        return shadowOf(main).nextStartedActivity
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun assertPage(intent: Intent, url: String, title: String) {
        assertEquals(SimpleBrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("url"))
        assertEquals(title, intent.getStringExtra("title"))
    }

    /**
     * The upload dialog's text is read right after submit. The loop then idles the looper for up
     * to 5 s until the page finishes, and the same dialog shows the success text afterwards.
     */
    @Test
    fun feedbackUploadsTheOptionsAndCloses() {
        val page = open(FeedbackActivity::class.java, clickItem(R.id.item_feed_back))
        click(page.window.decorView, R.id.option2)
        assertTrue(page.findViewById<CheckBox>(R.id.option2)!!.isChecked)
        click(page.window.decorView, R.id.btn_submit)
        assertEquals("上传反馈中", page.dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        val end = System.currentTimeMillis() + 5000
        while (!page.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(page.isFinishing)
        assertEquals("反馈成功，感谢您的支持", page.dialog.findViewById<TextView>(R.id.message)!!.text.toString())
    }

    /**
     * Opens the contact-us dialog and confirms it; whether a file is then saved depends on the
     * permission state each caller sets up first.
     */
    private fun saveCustomerCode() {
        clickItem(R.id.item_contact_us)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("联系客服" in Screens.show("contact-us", dialog.window!!.decorView))
        click(dialog.window!!.decorView, R.id.btn_sure)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun contactUsSavesTheCodeIntoPictures() {
        // With the permission already granted, no request is needed and the save goes ahead.
        shadowOf(main.application).grantPermissions(READ_MEDIA_IMAGES)
        saveCustomerCode()
        val saved = pictures.listFiles()!!.single()
        assertTrue(saved.name.matches(Regex("qrcode_\\d+\\.jpg")))
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data and not just a
        // .jpg name.
        assertEquals(listOf(0xFF, 0xD8), saved.readBytes().take(2).map { it.toInt() and 0xFF })
        // Exactly that path, and no other, was handed to the media scanner.
        assertEquals(setOf(saved.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
        assertTrue("保存成功" in Screens.show("saved", ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun contactUsRefusedSavesNothing() {
        saveCustomerCode()
        // The latest dialog after the confirm, expected to close once the request is refused.
        val popup = ShadowDialog.getLatestDialog()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        // Robolectric shows no system permission dialog, so the refusal is delivered by calling
        // the result callback directly.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        // listFiles() gives null when Pictures was never created, which also counts as nothing
        // saved.
        assertTrue(pictures.listFiles().isNullOrEmpty())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
    }

    @Test
    fun aboutPageShowsTheVersionAndOpensItsLinks() {
        val page = open(CurrentVersionActivity::class.java, clickItem(R.id.item_current_version))
        val texts = Screens.show("about", page.window.decorView)
        assertTrue("版本 1.0.0" in texts)
        val root = page.window.decorView
        click(root, R.id.item_user_protocol)
        assertPage(shadowOf(page).nextStartedActivity, "file:///android_asset/agreement.html", "用户协议")
        click(root, R.id.item_privacy_protocol)
        assertPage(shadowOf(page).nextStartedActivity, "file:///android_asset/privacy.html", "隐私政策")
        page.findViewById<android.view.ViewGroup>(R.id.extra_info)!!.getChildAt(0).performClick()
        assertPage(shadowOf(page).nextStartedActivity, "https://beian.miit.gov.cn/", "ICP/IP地址/域名信息备案管理系统")
    }

    @Test
    fun agreementItemsOpenTheirPages() {
        assertPage(clickItem(R.id.item_user_protocol)!!, "file:///android_asset/agreement.html", "用户协议")
        assertPage(clickItem(R.id.item_privacy_protocol)!!, "file:///android_asset/privacy.html", "隐私政策")
    }

    @Test
    fun savePathListsTheSaveFolders() {
        shadowOf(main.application).grantPermissions(READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
        val page = open(SavePathActivity::class.java, clickItem(R.id.item_save))
        val texts = Screens.show("save-path", page.window.decorView)
        // Every save folder's path appears as text on the page.
        for (dir in listOf(Constants.appDir, Constants.imageDir, Constants.videoDir, Constants.musicDir, Constants.contactDir, Constants.otherDir)) {
            assertTrue(dir, dir in texts)
        }
        // The top bar's back button finishes the page.
        click(page.window.decorView, com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back)
        assertTrue(page.isFinishing)
    }
}
