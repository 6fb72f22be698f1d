package com.zalvenor.kreplacement.ui.record

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.paging.RecordRepository
import app.transfer.TransferItem
import app.transfer.TransferManager
import com.google.android.material.tabs.TabLayout
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.Screens
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import xyz.doikki.videoplayer.player.VideoView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The transfer records as a person reaches them: the 记录 tab of the main screen, then a list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordListTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val koin = GlobalContext.get()

    private fun item(name: String, type: Int) =
        TransferItem(name, 2048L, type, "", "/sdcard/Download/$name", "", true, 0L, "", "", "")

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what, done())
    }

    private fun click(view: View) {
        SystemClock.sleep(300) // past the click throttle
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the records from the 记录 tab: its send (0) or receive (1) button. */
    private fun openRecords(button: Int): RecordListActivity {
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "记录" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("发送记录" in Screens.show("record-tab", main.window.decorView))
        // The tabs' layouts share button ids: the shown tab's own button.
        click(main.supportFragmentManager.fragments.first { it.isVisible }.requireView().findViewById(button)!!)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RecordListActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RecordListActivity::class.java, intent).setup().get()
    }

    /** The row of the list that shows [name]. */
    private fun row(root: View, name: String): View {
        val found = ArrayList<View>()
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        var view = found.first()
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** The texts of the dialog on top, and a click on its [button]. */
    private fun answerDialog(button: Int?): List<String> {
        val dialog = ShadowDialog.getLatestDialog()
        val texts = Screens.show("dialog", dialog.window!!.decorView)
        if (button != null) click(dialog.findViewById(button)!!)
        return texts
    }

    private fun storedRecords() = runBlocking { koin.get<RecordRepository>().recordDao().queryRecordList().first() }

    @Test
    fun finishedTransfersAreListedOnTheirTabs() {
        // As the finish screens end a transfer: the sent list, then a received one.
        val manager = koin.get<TransferManager>()
        TransferManager.sendItems(manager, true, listOf(item("a.jpg", 1), item("b.mp4", 2)))
        TransferManager.sendItems(manager, false, listOf(item("c.txt", 8)))
        idleUntil("records stored") { storedRecords().size == 3 }

        val records = openRecords(R.id.btn_send)
        val root = records.window.decorView
        idleUntil("sent records listed") { Screens.show("records-sent", root).containsAll(listOf("a.jpg", "b.mp4")) }
        assertFalse("c.txt" in Screens.show("records-sent", root))

        records.binding.tabLayout.getTabAt(1)!!.select()
        idleUntil("received records listed") { "c.txt" in Screens.show("records-received", root) }
        assertTrue("查看文件保存位置" in Screens.show("records-received", root))
    }

    @Test
    fun noRecordsShowTheEmptyRow() {
        val records = openRecords(R.id.btn_receive)
        assertEquals(1, records.currentType)
        idleUntil("empty row") { "暂无文件传输记录" in Screens.show("records-empty", records.window.decorView) }
    }

    @Test
    fun editModeSelectsAndDeletesRecords() {
        TransferManager.sendItems(koin.get(), true, listOf(item("a.jpg", 1), item("b.mp4", 2), item("c.apk", 0)))
        idleUntil("records stored") { storedRecords().size == 3 }
        val records = openRecords(R.id.btn_send)
        val root = records.window.decorView
        idleUntil("records listed") { "c.apk" in Screens.show("records", root) }

        click(records.binding.btnEdit)
        idleUntil("edit bars shown") { records.bottomBinding.editActionBarBottom.isShown }
        assertTrue(Screens.show("records-edit", root).containsAll(listOf("取消", "全选", "删除记录")))
        // Nothing selected yet: deleting only tells so.
        click(records.bottomBinding.btnDelete)
        assertTrue("请选择要删除的传输记录" in answerDialog(null))

        click(row(root, "b.mp4"))
        idleUntil("one row selected") { records.viewModel.selectedSent.value.map { it.data.name } == listOf("b.mp4") }
        click(records.bottomBinding.btnDelete)
        assertTrue("确定要删除1条记录吗？" in answerDialog(R.id.btn_sure))
        idleUntil("b.mp4 deleted") { "b.mp4" !in Screens.show("records-deleted-one", root) }
        assertEquals(listOf("c.apk", "a.jpg"), storedRecords().map { it.data.name })
        assertTrue(records.viewModel.selectedSent.value.isEmpty())

        // Select all, then none, then all again, and delete them.
        click(records.topBinding.btnSelectAll)
        idleUntil("all selected") { records.topBinding.btnSelectAll.text == "取消全选" }
        assertEquals(2, records.viewModel.selectedSent.value.size)
        click(records.topBinding.btnSelectAll)
        idleUntil("none selected") { records.topBinding.btnSelectAll.text == "全选" }
        assertTrue(records.viewModel.selectedSent.value.isEmpty())
        click(records.topBinding.btnSelectAll)
        idleUntil("all selected again") { records.viewModel.selectedSent.value.size == 2 }
        click(records.bottomBinding.btnDelete)
        assertTrue("确定要删除2条记录吗？" in answerDialog(R.id.btn_sure))
        idleUntil("all deleted") { "暂无文件传输记录" in Screens.show("records-deleted-all", root) }
        assertTrue(storedRecords().isEmpty())

        click(records.topBinding.btnCancel)
        idleUntil("edit mode left") { !records.topBinding.editActionBarTop.isShown }
        assertFalse(records.bottomBinding.editActionBarBottom.isShown)
        assertTrue(records.binding.tabLayout.isEnabled)
    }

    @Test
    fun deletingReceivedRecordsWithTheirFilesAsksForFileAccess() {
        // The phone's shared storage, as the all-files access check reads it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        // All-files access not given yet (the setting's default).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        val file = File(Environment.getExternalStorageDirectory(), "Download/d.txt")
        file.parentFile!!.mkdirs()
        file.writeText("d")
        val received = TransferItem("d.txt", 1L, 8, "", file.path, "", true, 0L, "text/plain", "", "")
        TransferManager.sendItems(koin.get(), false, listOf(received))
        idleUntil("record stored") { storedRecords().size == 1 }
        val records = openRecords(R.id.btn_receive)
        val root = records.window.decorView
        idleUntil("record listed") { "d.txt" in Screens.show("records", root) }
        click(records.binding.btnEdit)
        idleUntil("edit mode") { records.isEditMode }
        click(row(root, "d.txt"))
        idleUntil("row selected") { records.viewModel.selectedReceived.value.size == 1 }

        click(records.bottomBinding.btnDeleteFile)
        assertTrue("权限申请" in answerDialog(R.id.btn_sure))
        val settings = shadowOf(records).nextStartedActivityForResult.intent
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.action)
        assertEquals("package:" + records.packageName, settings.dataString)
        shadowOf(records).receiveResult(settings, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("确定要删除1条记录及文件吗？" in answerDialog(R.id.btn_sure))
        idleUntil("record and file deleted") { storedRecords().isEmpty() && !file.exists() }
        idleUntil("list emptied") { "暂无文件传输记录" in Screens.show("records-files-deleted", root) }
    }

    @Test
    fun openingReceivedImageAndVideoRecordsPreviewsThem() {
        val download = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val image = File(download, "e.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val video = File(download, "f.mp4").apply { writeBytes(ByteArray(16)) }
        // The phone's media player, told what the file holds: one second of video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        TransferManager.sendItems(koin.get(), false, listOf(
            TransferItem("e.png", image.length(), 1, "", image.path, "", true, 0L, "image/png", "", ""),
            TransferItem("f.mp4", video.length(), 2, "", video.path, "", true, 0L, "video/mp4", "", ""),
        ))
        idleUntil("records stored") { storedRecords().size == 2 }
        val records = openRecords(R.id.btn_receive)
        val root = records.window.decorView
        idleUntil("records listed") { Screens.show("records", root).containsAll(listOf("e.png", "f.mp4")) }

        click(row(root, "e.png"))
        val imageIntent = shadowOf(records).nextStartedActivity
        assertEquals(listOf(image.path), imageIntent.getStringArrayListExtra("images"))
        val imagePreview = Robolectric.buildActivity(ImagePreviewActivity::class.java, imageIntent).setup().get()
        idleUntil("image shown") { "1/1" in Screens.show("image-preview", imagePreview.window.decorView) }
        click(imagePreview.binding.topBar.findViewById(R.id.qmui_topbar_item_left_back)!!)
        assertTrue(imagePreview.isFinishing)

        click(row(root, "f.mp4"))
        val videoIntent = shadowOf(records).nextStartedActivity
        assertEquals(VideoPreViewActivity::class.java.name, videoIntent.component!!.className)
        val videoScreen = Robolectric.buildActivity(VideoPreViewActivity::class.java, videoIntent).setup()
        val videoPreview = videoScreen.get()
        assertTrue("f.mp4" in Screens.show("video-preview", videoPreview.window.decorView))
        idleUntil("video playing") { videoPreview.binding.videoView.currentPlayState == VideoView.STATE_PLAYING }
        videoScreen.pause()
        assertEquals(VideoView.STATE_PAUSED, videoPreview.binding.videoView.currentPlayState)
        // leaving the screen lets the player go
        videoScreen.stop().destroy()
        assertEquals(VideoView.STATE_IDLE, videoPreview.binding.videoView.currentPlayState)
    }

    @Test
    fun rowsOpenOnlyWhatCanBeOpened() {
        val download = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val text = File(download, "h.txt").apply { writeText("h") }
        val apk = File(download, "i.apk").apply { writeBytes(ByteArray(4)) }
        TransferManager.sendItems(koin.get(), false, listOf(
            TransferItem("g.jpg", 1L, 1, "", File(download, "g.jpg").path, "", true, 0L, "image/jpeg", "", ""),
            TransferItem("h.txt", 1L, 8, "", text.path, "", true, 0L, "text/plain", "content://media/external/file/8", ""),
            TransferItem("i.apk", 4L, 0, "", apk.path, "", true, 0L, "", "", ""),
        ))
        TransferManager.sendItems(koin.get(), true, listOf(item("j.jpg", 1)))
        idleUntil("records stored") { storedRecords().size == 4 }
        val records = openRecords(R.id.btn_receive)
        val root = records.window.decorView
        idleUntil("records listed") { Screens.show("records", root).containsAll(listOf("g.jpg", "h.txt", "i.apk", "安装")) }

        // The file is gone: only a tip.
        click(row(root, "g.jpg"))
        assertTrue("文件被移动或已经删除" in answerDialog(null))
        assertNull(shadowOf(records).nextStartedActivity)

        // A received APK is installed through the app's file provider.
        click(row(root, "i.apk").findViewById(R.id.btn_install)!!)
        val install = shadowOf(records).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.zalvenor.kreplacement.fileprovider", install.data!!.authority)

        // A received document opens its own file, through the app's file provider with a read grant.
        click(row(root, "h.txt"))
        val open = shadowOf(records).nextStartedActivity
        assertEquals("content://com.zalvenor.kreplacement.fileprovider/external/Download/h.txt", open.data.toString())
        assertEquals("text/plain", open.type)
        assertTrue(open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // No app on this phone opens text files: a tip says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(row(root, "h.txt"))
        assertTrue("无法打开该文件类型" in answerDialog(null))

        // A sent record opens nothing.
        records.binding.tabLayout.getTabAt(0)!!.select()
        idleUntil("sent record listed") { "j.jpg" in Screens.show("records-sent", root) }
        click(row(root, "j.jpg"))
        assertNull(shadowOf(records).nextStartedActivity)
    }
}
