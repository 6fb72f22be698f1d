/*
 * Tests the screen where the old phone picks what to send, against the test media provider holding
 * two pictures, one video, one audio file and one document, plus one installed app of 1000 bytes.
 * openOldDevice builds the activity and polls with waitUntil, which both runs the main looper and
 * sleeps so background loads can finish, until the category rows show the expected selected/total
 * counts. The tests then open a category's picker, change the selection, confirm with the next
 * button and check the counts back on the list. Others press next on the list and check the items
 * handed to the TransferManager that Koin supplies.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hncj.android.filemanager.TestMediaStore
import com.hncj.android.filemanager.TestMediaStore.Companion.add
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.Screens
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity
import app.transfer.TransferManager
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The old phone's side of "换机": what to send, as the Change tab's send button opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
class OldDeviceActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registers the provider first, because add inserts through it.
        TestMediaStore.install()
        // The pictures total 100 + 200 = 300 B, the size shown on the pictures row.
        add("DCIM/Camera", "a.jpg", "image/jpeg", 100)
        add("DCIM/Camera", "b.png", "image/png", 200)
        // The last argument is the duration, stored in the duration column.
        add("Movies", "f.mp4", "video/mp4", 600, 3000)
        add("Music", "c.mp3", "audio/mpeg", 300, 2000)
        add("Documents", "d.pdf", "application/pdf", 400)
        // A 1000 B app, shown as 1000B on the apps row.
        installApp("com.example.notes", "Notes", 1000)
    }

    private fun installApp(pkg: String, label: String, size: Int) {
        // The apk's byte count is the size the apps row then reports.
        val apk = File(app.cacheDir, "$pkg.apk").apply { writeBytes(ByteArray(size)) }
        val info = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            sourceDir = apk.path
        }
        // Robolectric's package manager then lists it as an installed app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    }

    private fun waitUntil(done: () -> Boolean) {
        // A ten-second limit; the assertion inside the loop turns a hang into a failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // also runs what is posted with a delay on the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // A real sleep gives background threads time, since idleFor only moves the main
            // looper's clock.
            Thread.sleep(10)
        }
    }

    /** The row's "selected/total" text of the category [title]. */
    private fun count(texts: List<String>, title: String) = texts.dropWhile { it != title }.getOrNull(1)

    /**
     * Opens the select-all list and waits until the categories are there with the apps and pictures
     * selected as loading selects them ([apps], [pictures]: "selected/total").
     */
    private fun openOldDevice(apps: String = "1/1", pictures: String = "2/2", contacts: String = "0/0"): OldDeviceActivity {
        // Each call builds a fresh activity; a test that adds files before calling raises the
        // expected default, e.g. pictures = "3/3".
        val activity = Robolectric.buildActivity(OldDeviceActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil {
            val texts = Screens.show("old-device", root)
            // count returns the text right after a title, e.g. "2/2" after the pictures title; a
            // title not shown yet gives null, so the loop keeps waiting.
            count(texts, "应用程序") == apps && count(texts, "图片") == pictures && count(texts, "联系人") == contacts
        }
        return activity
    }

    private fun click(view: View) {
        SystemClock.sleep(300) // past the click throttle
        // performClick only runs the listener; the caller waits for any result with waitUntil.
        view.performClick()
    }

    @Test
    fun listsTheSixCategoriesThenSelectsAll() {
        val activity = openOldDevice()
        val root = activity.window.decorView
        // apps and pictures come selected; each row shows selected/total and the category's size
        val shown = listOf("选择要发送的数据", "全选", "应用程序", "1/1", "大小", "1000B", "图片", "2/2", "大小", "300B",
            "视频", "0/1", "大小", "600B", "音频", "0/1", "大小", "300B", "文档", "0/1", "大小", "400B",
            "联系人", "0/0", "大小", "0B", "1.3", "KB", "大概需要0秒", "下一步")
        // the total size comes after the rows
        waitUntil { Screens.show("old-device", root) == shown }
        // The expected total of 1.3 KB is the selected app and pictures, 1000 + 300 = 1300 B, and
        // 1300 / 1024 ≈ 1.27. With everything selected it becomes 1000 + 300 + 600 + 300 + 400 =
        // 2600 B, and 2600 / 1024 ≈ 2.54 prints as 2.5.
        click(root.findViewById(R.id.btn_all)!!)
        // Waits for both the new label and the last 0/1 row to go, since they update separately.
        waitUntil { "取消全选" in Screens.show("old-device-all", root) && "0/1" !in Screens.show("old-device-all", root) }
        val all = Screens.show("old-device-all", root)
        for (row in listOf("1/1", "2/2", "2.5", "KB")) {
            assertTrue("$row in $all", row in all)
        }
        assertFalse("0/1" in all)
        // A second press of the same button deselects every row.
        click(root.findViewById(R.id.btn_all)!!)
        // the rows are redrawn after the button's label changes
        waitUntil { Screens.show("old-device-none", root).filter { "/" in it } == listOf("0/1", "0/2", "0/1", "0/1", "0/1", "0/0") }
        assertTrue("全选" in Screens.show("old-device-none", root))

        // a row that showed the empty contacts row and is bound again for the apps row has its usual colours
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        val adapter = list.adapter as SelectAllAdapter
        // View type 0 makes a holder outside the list, so binding it does not disturb the rows on
        // screen.
        val holder = adapter.createViewHolder(list, 0)
        // Position 5 is the contacts row, whose total is 0.
        adapter.bindViewHolder(holder, 5)
        adapter.bindViewHolder(holder, 0)
        assertEquals(app.getColor(R.color.hintColor), holder.binding.textNum.currentTextColor)
    }

    @Test
    fun nextPacksTheSelectionAndOpensTheQrScreen() {
        val activity = openOldDevice()
        val root = activity.window.decorView
        click(root.findViewById(R.id.btn_next)!!)
        // peek leaves the intent in place for nextStartedActivity below.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val qr = shadowOf(activity).nextStartedActivity
        assertEquals(TransferCodeActivity::class.java.name, qr.component!!.className)
        // The sender side also uses loadType 0.
        assertEquals(0, qr.getIntExtra("loadType", -1))
        // the QR screen of the old phone
        val code = Robolectric.buildActivity(TransferCodeActivity::class.java, qr).setup().get()
        assertTrue("旧手机发送" in Screens.show("old-device-qr", code.window.decorView))
        // the app comes first, then the pictures (tag 1), as the transfer items the sender sends
        val items = GlobalContext.get().get<TransferManager>().items
        assertEquals(listOf("Notes.apk", "a.jpg", "b.png"), items.map { it.name })
        // Sizes in bytes, as written in setUp.
        assertEquals(listOf(1000L, 100L, 200L), items.map { it.size })
    }

    private fun row(root: View, position: Int): View {
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
        // fails when the position is off screen.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun picturesPickerSelectsByFolderAndFile() {
        // A third picture in a second folder, added before the activity opens, so the pictures row
        // expects 3/3.
        add("Pictures/Screenshots", "s.png", "image/png", 50)
        val root = openOldDevice(pictures = "3/3").window.decorView
        // Row 1 of the list is pictures.
        click(row(root, 1))
        // one row per folder, with its number of pictures; all are selected, as on the list
        waitUntil { "图片(3/3)" in Screens.show("pictures", root) }
        val folders = Screens.show("pictures", root)
        assertTrue(folders.toString(), folders.containsAll(listOf("Camera", "Screenshots", "取消全选")))
        // a folder's checkbox takes all of its pictures out
        click(row(root, 0).findViewById(R.id.checkbox)!!)
        // Unticking Camera's two pictures leaves the one in Screenshots: 1/3.
        waitUntil { "图片(1/3)" in Screens.show("pictures-one-folder", root) }
        // the folder opens to its pictures
        click(row(root, 0).findViewById(R.id.text_name)!!)
        // The folder list had 2 rows, so a count of 4 means the opened folder is showing.
        waitUntil { root.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount == 4 }
        // Ticks one picture of the opened folder back in: 2/3.
        click(row(root, 1).findViewById(R.id.checkbox)!!)
        waitUntil { "图片(2/3)" in Screens.show("pictures-opened", root) }
        click(root.findViewById(R.id.btn_next)!!)
        // back on the list: the pictures row counts the two pictures picked
        waitUntil { "2/3" in Screens.show("old-device-after-pictures", root) }
    }

    @Test
    fun appPickerListsAppsByLetterAndSavesTheChoice() {
        // A second app of 2000 B, shown as 2.0KB since 2000 / 1024 ≈ 1.95.
        installApp("com.example.maps", "Maps", 2000)
        val root = openOldDevice(apps = "2/2").window.decorView
        // Row 0 of the list is apps.
        click(row(root, 0))
        // the apps by name, with their sizes; all come selected
        waitUntil { "应用程序(2/2)" in Screens.show("apps", root) }
        // By name, Maps comes before Notes.
        assertEquals(listOf("应用程序(2/2)", "取消全选", "Maps", "2.0KB", "Notes", "1000B", "排序", "确定"), Screens.show("apps", root))
        // sort reverses the order
        click(root.findViewById(R.id.btn_sort)!!)
        waitUntil { Screens.show("apps-sorted", root).filter { it in listOf("Maps", "Notes") } == listOf("Notes", "Maps") }
        // After the reverse, row 0 is Notes.
        click(row(root, 0).findViewById(R.id.checkbox)!!)
        waitUntil { "应用程序(1/2)" in Screens.show("apps-one", root) }
        click(root.findViewById(R.id.btn_next)!!)
        // The apps row now counts one of two.
        waitUntil { "1/2" in Screens.show("old-device-after-apps", root) }
    }

    @Test
    fun contactsPickerSavesTheChosenContacts() {
        // Zoe gets the lower id, so sorting by name has to move her after Adam.
        TestContacts.install(Triple(1L, "Zoe", "555-0101"), Triple(2L, "Adam", "555-0102"))
        // Contacts are not preselected, hence 0/2.
        val activity = openOldDevice(contacts = "0/2")
        val root = activity.window.decorView
        // Row 5 of the list is contacts.
        click(row(root, 5))
        waitUntil { "通讯录(0/2)" in Screens.show("contacts", root) }
        // Adam comes first by name although Zoe was added first.
        assertEquals(listOf("通讯录(0/2)", "全选", "Adam", "Zoe", "排序", "确定"), Screens.show("contacts", root))
        click(root.findViewById(R.id.btn_all)!!)
        waitUntil { "通讯录(2/2)" in Screens.show("contacts-all", root) }
        click(root.findViewById(R.id.btn_next)!!)
        // Searching from the contacts title on keeps the pictures row's 2/2 from ending the wait
        // early.
        waitUntil { "2/2" in Screens.show("old-device-after-contacts", root).dropWhile { it != "联系人" } }
        // packed last, after the app and the pictures
        click(root.findViewById(R.id.btn_next)!!)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val items = GlobalContext.get().get<TransferManager>().items
        assertEquals(listOf("Notes.apk", "a.jpg", "b.png"), items.take(3).map { it.name })
        // 5 = the app, two pictures and two contacts.
        assertEquals(5, items.size)
    }

    @Test
    fun aLoadThatFindsNothingSaysSoAndCloses() {
        val activity = openOldDevice()
        // what the 25-second timeout sets when the categories never arrive
        (activity.`viewModel$delegate`.value as ChangeViewModel).emptyState.value = true
        // The dialog comes through the main looper, which waitUntil runs.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("没有找到任何文件！" in Screens.show("no-files", ShadowDialog.getLatestDialog().window!!.decorView))
        // The activity then finishes by itself; waiting also covers a delayed finish.
        waitUntil { activity.isFinishing }
    }

    @Test
    fun documentsPickerSelectsAFileByTappingItsRow() {
        val activity = openOldDevice()
        val root = activity.window.decorView
        // Row 4 of the list is documents.
        click(row(root, 4))
        waitUntil { "文档(0/1)" in Screens.show("documents", root) }
        // Opens the Documents folder row to its files.
        click(row(root, 0).findViewById(R.id.text_name)!!)
        waitUntil { "d.pdf" in Screens.show("documents-opened", root) }
        // a tap anywhere on the file's row ticks it
        click(row(root, 1))
        waitUntil { "文档(1/1)" in Screens.show("documents-picked", root) }
        assertTrue("取消全选" in Screens.show("documents-picked", root))
        click(root.findViewById(R.id.btn_next)!!)
        // Searching from the documents title on keeps the apps row's 1/1 from ending the wait
        // early.
        waitUntil { "1/1" in Screens.show("old-device-after-documents", root).dropWhile { it != "文档" } }
    }

    @Test
    fun videosAndAudioPickersTickAFileByTappingItsCell() {
        val root = openOldDevice().window.decorView
        // Rows 2 and 3 are video and audio; the folder names are where setUp put their files.
        for ((position, title, name) in listOf(Triple(2, "视频", "Movies"), Triple(3, "音频", "Music"))) {
            click(row(root, position))
            waitUntil { "$title(0/1)" in Screens.show("media-$position", root) }
            click(row(root, 0).findViewById(R.id.text_name)!!)
            // Two items once the folder is open, with the file in row 1.
            waitUntil { root.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount == 2 }
            click(row(root, 1))
            waitUntil { "$title(1/1)" in Screens.show("media-$position-picked", root) }
            assertTrue(name in Screens.show("media-$position-picked", root))
            click(root.findViewById(R.id.btn_next)!!)
            // The count is read for this title only, since other rows also show 1/1.
            waitUntil { count(Screens.show("old-device-after-$position", root), title) == "1/1" }
        }
    }
}
