/*
 * Checks the send screen's picker pages against a fake media store, package manager and contacts.
 * Each test seeds data, starts FileListActivity, selects a tab by its title and polls the screen's
 * texts through Screens.show until the page has loaded. Taps on rows and on the select-all button
 * are checked by the counts shown and by the activity's EditModeViewModel, which keeps a separate
 * selection per kind. Pressing btn_action is checked by the items it leaves in the Koin
 * TransferManager.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import app.filelist.GroupItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assume.assumeTrue
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import applist.TitleListItem
import com.zalvenor.kreplacement.ui.app.ApkAdapter
import app.transfer.TransferManager
import org.koin.core.context.GlobalContext
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.hncj.android.filemanager.TestMediaStore
import com.hncj.android.filemanager.TestMediaStore.Companion.add
import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.Screens
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.views.SideBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.io.File
import applist.AppInfo
import com.zalvenor.kreplacement.ui.change.TestContacts

/** The send screen's pickers (the Transfer tab's send button opens FileListActivity) and the selection they leave. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferPickersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestMediaStore.install()
        // Seeds two images, one video and two audio files; the counts in the tab titles below are
        // checked against these. The trailing numbers are passed as they stand.
        add("DCIM/Camera", "a.jpg", "image/jpeg", 100)
        add("DCIM/Camera", "b.png", "image/png", 200)
        add("Movies", "f.mp4", "video/mp4", 600, 3000)
        add("Music", "c.mp3", "audio/mpeg", 300, 2000)
        add("Music", "d.mp3", "audio/mpeg", 400, 2000)
    }

    private fun start() = Robolectric.buildActivity(FileListActivity::class.java, Intent(app, FileListActivity::class.java)).setup().get()

    /**
     * Polls up to 10 s of real time, advancing the main looper by 250 ms of fake time each round.
     * The deadline is asserted before every round, so a condition that never holds fails with
     * "timed out". The body always runs once, so waitUntil { true } is a single idle step.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
        } while (!done())
    }

    private fun tab(activity: FileListActivity, title: String) {
        val tabs = activity.window.decorView.findViewById<TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
    }

    /**
     * Pages live in the child fragment manager of the activity's only fragment. The video and
     * audio tabs both use TransferMediaFragment, so the resumed page is the one picked.
     */
    private inline fun <reified T : Fragment> page(activity: FileListActivity): T =
        activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<T>().single { it.isResumed }

    private fun list(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    private fun editModel(activity: FileListActivity) = activity.editModeViewModelLazy.value

    @Suppress("UNCHECKED_CAST")
    private fun names(set: Any?) = (set as Set<FileItem>).map { it.name }.toSet()

    @Test
    fun theImagePickerListsTheImagesByDayAndItsChecksAreCounted() {
        val activity = start()
        val root = activity.window.decorView
        tab(activity, "图片")
        waitUntil { "图片(2)" in Screens.show("pick-images", root) }
        val fragment = page<TransferImageFragment>(activity)
        val texts = Screens.show("pick-images", root)
        // Both seeded pictures are dated now, so one 今天 group heads them. The adapter holds 1
        // title + 2 rows = 3 items, and position 1 is the first picture.
        assertTrue(texts.toString(), "今天" in texts)
        // a title for the day, then its two pictures
        assertEquals(3, list(fragment).adapter!!.itemCount)

        list(fragment).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { "1个" in Screens.show("pick-images-one", root) }
        assertEquals(1, names(editModel(activity).selectedFiles.value).size)

        // select all: both pictures, and the button offers to undo it
        fragment.requireView().findViewById<View>(R.id.btn_all)!!.performClick()
        waitUntil { "2个" in Screens.show("pick-images-all", root) }
        assertEquals(setOf("a.jpg", "b.png"), names(editModel(activity).selectedFiles.value))
        waitUntil { "取消全选" in Screens.show("pick-images-all", root) }
    }

    @Test
    fun theVideoAndAudioPickersKeepTheirSelectionsApart() {
        val activity = start()
        val root = activity.window.decorView
        tab(activity, "视频")
        waitUntil { "视频(1)" in Screens.show("pick-videos", root) }
        list(page<TransferMediaFragment>(activity)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { "1个" in Screens.show("pick-videos-one", root) }

        tab(activity, "音频")
        waitUntil { "音频(2)" in Screens.show("pick-audio", root) }
        page<TransferMediaFragment>(activity).requireView().findViewById<View>(R.id.btn_all)!!.performClick()
        waitUntil { "3个" in Screens.show("pick-audio-all", root) }
        assertEquals(setOf("f.mp4"), names(editModel(activity).selectedVideos.value))
        assertEquals(setOf("c.mp3", "d.mp3"), names(editModel(activity).selectedAudio.value))
    }

    private fun installApp(pkg: String, label: String, size: Int) {
        // The APK is a real file of size bytes in the cache dir, so code that reads the package's
        // file finds it. The app's label comes from nonLocalizedLabel.
        val apk = File(app.cacheDir, "$pkg.apk").apply { writeBytes(ByteArray(size)) }
        val info = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            sourceDir = apk.path
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    }

    @Test
    fun theAppPickerListsTheInstalledAppsByLetterAndItsChecksAreCounted() {
        installApp("com.example.notes", "Notes", 1000)
        installApp("com.example.maps", "Maps", 2000)
        val activity = start()
        val root = activity.window.decorView
        tab(activity, "应用")
        waitUntil { "应用(2)" in Screens.show("pick-apps", root) }
        val fragment = page<TransferAppFragment>(activity)
        val texts = Screens.show("pick-apps", root)
        // Each app shows with a title row for its first letter, so both letters and both labels
        // appear.
        assertTrue(texts.toString(), texts.containsAll(listOf("M", "Maps", "N", "Notes")))

        // a tap on an app row checks it
        val rows = list(fragment)
        // Rows are found by the text they show, not by position, because letter titles sit between
        // them. Only bound view holders are searched, and unbound ones are skipped through the
        // null checks.
        val notes = (0 until rows.adapter!!.itemCount).first { rows.findViewHolderForAdapterPosition(it)?.itemView?.let { v -> "Notes" in Screens.show("row", v) } == true }
        rows.findViewHolderForAdapterPosition(notes)!!.itemView.performClick()
        waitUntil { "1个" in Screens.show("pick-apps-one", root) }
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("com.example.notes"), (editModel(activity).selectedApps.value as Set<AppInfo>).map { it.packageName })

        // 发送 packs the app into the transfer's items
        root.findViewById<View>(R.id.btn_action)!!.performClick()
        // The next screen starts only after the items are packed, so its intent is the signal to
        // read them. The app's item is named by its label plus .apk.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(listOf("Notes.apk"), GlobalContext.get().get<TransferManager>().items.map { it.name })
        // Pops that intent, so it does not linger in the started-activity queue.
        shadowOf(activity).nextStartedActivity

        // select all, then the button clears them again
        fragment.requireView().findViewById<View>(R.id.btn_all)!!.performClick()
        waitUntil { "2个" in Screens.show("pick-apps-all", root) && "取消全选" in Screens.show("pick-apps-all", root) }
        // Pressing btn_all again, with everything selected, clears the selection back to 0个.
        fragment.requireView().findViewById<View>(R.id.btn_all)!!.performClick()
        waitUntil { "0个" in Screens.show("pick-apps-none", root) }
    }

    @Test
    fun theContactsPickerListsTheAddressBookAndItsChecksAreCounted() {
        // Two address-book entries, Zoe and Adam, so the title count reads 联系人(2).
        TestContacts.install(Triple(1L, "Zoe", "555-0101"), Triple(2L, "Adam", "555-0102"))
        val activity = start()
        val root = activity.window.decorView
        tab(activity, "联系人")
        waitUntil { "联系人(2)" in Screens.show("pick-contacts", root) }
        val fragment = page<TransferContactsFragment>(activity)
        val rows = list(fragment)
        val zoe = (0 until rows.adapter!!.itemCount).first { rows.findViewHolderForAdapterPosition(it)?.itemView?.let { v -> "Zoe" in Screens.show("row", v) } == true }
        rows.findViewHolderForAdapterPosition(zoe)!!.itemView.performClick()
        waitUntil { "1个" in Screens.show("pick-contacts-one", root) }

        fragment.requireView().findViewById<View>(R.id.btn_all)!!.performClick()
        waitUntil { "2个" in Screens.show("pick-contacts-all", root) && "取消全选" in Screens.show("pick-contacts-all", root) }
        // selectedContacts is checked only by its size.
        assertEquals(2, (editModel(activity).selectedContacts.value as Set<*>).size)

        // 发送 packs both contacts into the transfer's items
        root.findViewById<View>(R.id.btn_action)!!.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val items = GlobalContext.get().get<TransferManager>().items
        // Each selected contact becomes its own item, and both items carry type 4.
        assertEquals(listOf(4, 4), items.map { it.type })
    }

    /** Puts a picture on the device dated [daysAgo] days before now. */
    private fun addPictureOf(name: String, daysAgo: Int) {
        // The file is added to the store, then its date_modified is rewritten in seconds, matched
        // by its _data path. For daysAgo = 3 that is (now − 259 200 000 ms) / 1000.
        val file = add("DCIM/Old", name, "image/jpeg", 10)
        val seconds = (System.currentTimeMillis() - daysAgo * 86_400_000L) / 1000
        app.contentResolver.update(MediaStore.Files.getContentUri("external"), ContentValues().apply { put("date_modified", seconds) },
            "_data = ?", arrayOf(file.path))
    }

    @Test
    fun theImagePickerTitlesEachDayByHowLongAgoItWas() {
        // "昨天" and "N天前" are kept to the current year; early January would read them as dates
        assumeTrue(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) > 7)
        // Together with the two pictures from setUp, this makes five images in four day groups.
        addPictureOf("y.jpg", 1)
        addPictureOf("t.jpg", 3)
        addPictureOf("o.jpg", 400)
        val activity = start()
        val root = activity.window.decorView
        tab(activity, "图片")
        waitUntil { "图片(5)" in Screens.show("pick-images-days", root) }
        // The 400-day-old picture is titled with its full date, so the expected title is formatted
        // the same way from the same offset.
        val lastYear = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(Date(System.currentTimeMillis() - 400 * 86_400_000L))
        // newest first: today's two pictures, then one a group
        val titles = page<TransferImageFragment>(activity).adapter.currentList.filterIsInstance<GroupItem>().map { it.title }
        assertEquals(listOf("今天", "昨天", "3天前", lastYear), titles)
    }

    @Test
    fun theSideBarJumpsToTheLettersTitleAndItsHintGoesWhenTheTouchEnds() {
        // Fourteen apps under fourteen letters give 14 titles plus 14 rows, so the list has room
        // to move N's title to the top.
        for (name in listOf("Atlas", "Books", "Camera", "Drive", "Earth", "Files", "Gallery", "Notes", "Photos", "Radio", "Store", "Tasks", "Video", "Weather")) {
            installApp("com.example.${name.lowercase()}", name, 100)
        }
        val activity = start()
        val root = activity.window.decorView
        tab(activity, "应用")
        waitUntil { "应用(14)" in Screens.show("pick-apps-side", root) }
        val view = page<TransferAppFragment>(activity).requireView()
        val sideBar = view.findViewById<SideBarView>(R.id.side_bar)!!
        val hint = view.findViewById<TextView>(R.id.side_hint)!!
        fun touch(action: Int, y: Float) =
            sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, sideBar.width / 2f, y, 0))
        // the bar is centred in the room below the tip, so it does not start at its parent's top; its rows
        // start half a padding below its own top: the finger goes down on A's row, then moves to the middle of N's
        assertTrue(sideBar.top != 0)
        // measured again where it stands, as on any later layout pass that measures it
        sideBar.requestLayout()
        // Polls until the relayout requested above has run, so the bar's measurements are current.
        waitUntil { !sideBar.isLayoutRequested }
        // N sits at index i in letters, so its row's centre is padding/2 + (i + 0.5) × itemHeight.
        // The down touch uses i = 0, the centre of A's row.
        val y = sideBar.padding / 2f + (sideBar.letters.indexOf("N") + 0.5f) * sideBar.itemHeight
        touch(MotionEvent.ACTION_DOWN, sideBar.padding / 2f + sideBar.itemHeight / 2f)
        assertEquals("A", hint.text.toString())
        touch(MotionEvent.ACTION_MOVE, y)
        // One idle step lets the list apply the jump before its position is read.
        waitUntil { true }
        assertEquals("N", hint.text.toString())
        assertEquals(View.VISIBLE, hint.visibility)
        val list = list(page<TransferAppFragment>(activity))
        // The first visible adapter row must be N's letter title, which shows the jump scrolled
        // that title to the top.
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals("N", ((list.adapter as ApkAdapter).currentList[first] as TitleListItem).letter)

        // Lifting the finger hides the hint at once; no looper step is needed.
        touch(MotionEvent.ACTION_UP, y)
        assertEquals(View.GONE, hint.visibility)
    }
}
