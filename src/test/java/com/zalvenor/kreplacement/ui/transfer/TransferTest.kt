/*
 * Runs a whole phone-to-phone transfer in one Robolectric process, with the single TransferManager
 * from Koin serving as both phones' copy. Each test keeps one order: pair() fills the list and
 * runs ClientConnector over loopback, then the receiver activity starts, then serve() binds the
 * receive server on an IO thread, then the sender activity starts. Socket work runs off the main
 * thread, while screen changes are posted to the main looper, so every wait goes through waitFor,
 * which idles that looper. After each test, the manager's sockets and any ServerSocket a test
 * opened are closed so port 9696 can be bound again.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ComponentName
import android.content.ContentValues
import android.content.IntentFilter
import android.provider.DocumentsContract
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.filemanager.Constants
import app.contacts.ContactInfo
import app.transfer.ImportSummaryBuilder
import app.transfer.TransferAdapterCountUpdater
import app.transfer.TransferItem
import app.paging.RecordRepository
import app.transfer.ClientConnector
import app.transfer.ServerStarter
import app.transfer.TransferManager
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.Screens
import com.zalvenor.kreplacement.databinding.FragmentTransferImportBinding
import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding
import com.zalvenor.kreplacement.databinding.FragmentTransferSendBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.ServerSocket
import kotlin.random.Random

/**
 * The two phones of a transfer in one process over loopback: the old phone sends (TransferSendActivity), the new
 * phone receives (TransferReceiveActivity), after the pairing has left the receiver's address with the sender and
 * the sender's list with the receiver.
 */
@RunWith(RobolectricTestRunner::class)
class TransferTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is resolved anew on each use, but it is the one instance both sides use, which is why
     * tests put receiverAddress back by hand after a stopped screen clears it.
     */
    private val manager get() = GlobalContext.get().get<TransferManager>()
    private val sockets = mutableListOf<ServerSocket>()

    @After
    fun closeSockets() {
        // Closing these frees the ports for the next test; the safe calls pass over a socket that
        // is still null.
        manager.listenSocket?.close()
        manager.receiveServerSocket?.close()
        sockets.forEach { it.close() }
    }

    /**
     * Polls condition every 20 ms for up to 20 s, then throws IllegalStateException naming what it
     * waited for. Under Robolectric, posted main-thread work runs only when the looper is idled,
     * so each round idles it. The last idle runs whatever was posted together with the change the
     * caller waited for.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An image of [size] bytes on the old phone, queued to send. */
    private fun image(name: String, size: Int): TransferItem {
        // Random content makes each file differ, so the byte comparison on arrival catches a file
        // that was cut short or saved under another name.
        val file = File(app.filesDir, "camera/$name").apply { parentFile!!.mkdirs(); writeBytes(Random.nextBytes(size)) }
        return TransferItem(name, size.toLong(), 1, "", file.path, "", true, 0L, "image/jpeg", "", name)
    }

    /** What the pairing leaves: the owner's hello loop gave the receiver the list and the sender the receiver's address. */
    private fun pair(items: List<TransferItem>) {
        manager.items = items.toMutableList()
        manager.startListening()
        // runBlocking returns only after the connector's block has finished, so receiverAddress is
        // set before anything reads it.
        runBlocking { ClientConnector(manager, "127.0.0.1").invoke(this) }
        assertEquals("127.0.0.1", manager.receiverAddress.value)
    }

    /** The receiver's server on 9696, as the pairing starts it (its accept waits 10 s for the sender). */
    private fun serve() {
        manager.running = true
        // launch returns at once and the binding happens on an IO thread; the wait keeps the
        // sender, started next, from connecting before anything listens.
        CoroutineScope(Dispatchers.IO).launch(block = ServerStarter(manager, null) as suspend CoroutineScope.() -> Unit)
        waitFor("the receive server") { manager.receiveServerSocket?.isBound == true }
    }

    private fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    private fun texts(name: String, activity: FragmentActivity) = Screens.show(name, activity.window.decorView)

    private fun start(activity: Class<out FragmentActivity>, loadType: Int) =
        Robolectric.buildActivity(activity, Intent(app, activity).putExtra("loadType", loadType)).setup().get()

    /**
     * Lazy, so the provider is registered under ContactsContract.AUTHORITY only when a test reads
     * it; tests that expect contact rows read it first so the inserts land here.
     */
    private val contacts by lazy { Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY) }

    /**
     * Any screen other than TransferReceiveFragment is cast to TransferSendFragment, so any other
     * fragment here throws ClassCastException.
     */
    private fun dialogOf(fragment: Fragment) = when (fragment) {
        is TransferReceiveFragment -> fragment.messageDialog
        else -> (fragment as TransferSendFragment).messageDialog
    }

    /** The stop button, then the dialog's confirm. */
    private fun stop(activity: FragmentActivity, button: View) {
        SystemClock.sleep(300) // past the click throttle
        button.performClick()
        waitFor("the stop dialog") { dialogOf(screen(activity)).isShowing }
        // Waits past the throttle again, since the confirm would otherwise follow the stop click
        // within it.
        SystemClock.sleep(300)
        dialogOf(screen(activity)).binding.btnSure.performClick()
    }

    /**
     * The images total 300,000 + 70,000 = 370,000 bytes, and 370,000 / 1024 = 361.33, shown as
     * 361.3KB on every screen checked below. The contact adds nothing to that total, as its 0B
     * details row shows.
     */
    @Test
    fun filesAndAContactArriveWhole() {
        contacts
        val images = listOf(image("a.jpg", 300_000), image("b.jpg", 70_000))
        pair(images + Constants.createContactEntry(ContactInfo(7, "张三", "", "13800138000")))

        // The receiver is up before its server, and its state text is read while nothing has
        // arrived yet.
        val receiver = start(TransferReceiveActivity::class.java, 0)
        val receiving = (screen(receiver) as TransferReceiveFragment).binding as FragmentTransferReceiveBinding
        assertEquals("数据导入中", receiving.textState.text.toString())
        serve()
        val sender = start(TransferSendActivity::class.java, 0)
        val sending = (screen(sender) as TransferSendFragment).binding as FragmentTransferSendBinding

        waitFor("both finish screens") { screen(receiver) is TransferImportFragment && screen(sender) is TransferFinishFragment }
        for (item in images) {
            assertArrayEquals(File(item.path).readBytes(), File(Constants.imageDir, item.name).readBytes())
        }
        // The given name, then the phone number, in the order the receiver inserted them.
        assertEquals(listOf("张三", "13800138000"), contacts.rows)
        // The last progress each side showed before its finish screen.
        assertEquals("100.0", sending.tvNum.text.toString())
        assertTrue(sending.tvSpeed.text.toString(), sending.tvSpeed.text.contains("已导出361.3KB,还剩"))
        assertEquals("100.0", receiving.textProgress.text.toString())

        val imported = texts("transfer-import", receiver)
        assertTrue(imported.toString(), "导入已完成" in imported && imported.any { it.startsWith("导入361.3KB,用时") })
        val exported = texts("transfer-export-finish", sender)
        assertTrue(exported.toString(), "导出已完成" in exported && exported.any { it.startsWith("导出361.3KB,用时") })
        // The sender's records: all went through, the contact with the list in the hello.
        val dao = GlobalContext.get().get<RecordRepository>().recordDao()
        val sent = { runBlocking { dao.queryRecordList().first() }.filter { it.isSend } }
        waitFor("the sender's records") { sent().size == 3 }
        assertEquals(listOf(true, true, true), sent().map { it.data.completed })

        // The import details: what arrived, per type.
        SystemClock.sleep(300)
        ((screen(receiver) as TransferImportFragment).binding as FragmentTransferImportBinding).btnDetail.performClick()
        val details = Robolectric.buildActivity(ImportDetailActivity::class.java, shadowOf(receiver).nextStartedActivity).setup().get()
        waitFor("the import details") { ImportAdapter.summaries.size == 2 }
        val rows = texts("import-details", details)
        assertEquals(listOf("导入详情", "图片", "2项", "361.3KB", "联系人", "1项", "0B"), rows)

        // A row opens its type's save folder through the FileProvider, in whichever app shows folders.
        // (Constants fixed the save folders when it first loaded; the sandbox gives each test another external
        // storage directory, so it is pointed back at the one the folders are under.)
        ShadowEnvironment.setExternalStorageDirectory(File(Constants.rootDir).parentFile!!.parentFile!!.toPath())
        // A made-up component that handles ACTION_VIEW of the directory type, so the folder intent
        // has an activity to resolve to.
        val folders = ComponentName("com.example.files", "com.example.files.Folders")
        shadowOf(app.packageManager).addActivityIfNotPresent(folders)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            folders, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType(DocumentsContract.Document.MIME_TYPE_DIR) }
        )
        SystemClock.sleep(300)
        // Row 0 is the images row, so the intent should name the image save folder.
        details.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        val open = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(DocumentsContract.Document.MIME_TYPE_DIR, open.type)
        assertEquals("content://com.zalvenor.kreplacement.fileprovider/external/Download/${app.getString(R.string.app_name)}/image", Uri.decode(open.data.toString()))
    }

    /**
     * Both sides start with loadType 1 and the list holds only a contact, so no file goes: the
     * sender shows its fixed 1kb in 1 s and the receiver shows 0B.
     */
    @Test
    fun onlyContactsSendTheContactsOnlyNotice() {
        contacts
        pair(listOf(Constants.createContactEntry(ContactInfo(8, "李四", "", "13900139000"))))
        val receiver = start(TransferReceiveActivity::class.java, 1)
        serve()
        val sender = start(TransferSendActivity::class.java, 1)

        // No file goes: the notice alone ends both sides, the sender with its fixed result.
        waitFor("both finish screens") { screen(receiver) is TransferFinishFragment && screen(sender) is TransferFinishFragment }
        assertEquals(listOf("李四", "13900139000"), contacts.rows)
        val sent = texts("contacts-sent", sender)
        assertTrue(sent.toString(), "发送已完成" in sent && "发送1kb,用时1秒" in sent)
        val received = texts("contacts-received", receiver)
        assertTrue(received.toString(), "接收已完成" in received && received.any { it.startsWith("接收0B,用时") })
    }

    /**
     * The receiver stops while its server waits and before any sender connects, so it reports 0 of
     * the 2 images.
     */
    @Test
    fun receiverStopEndsBothSidesOnTheStoppedScreen() {
        contacts
        pair(listOf(image("c.jpg", 1000), image("d.jpg", 2000)))
        val receiver = start(TransferReceiveActivity::class.java, 1)
        serve()
        stop(receiver, ((screen(receiver) as TransferReceiveFragment).binding as FragmentTransferReceiveBinding).btnCancel)
        waitFor("the receiver's stopped screen") { screen(receiver) is TransferStopFragment }
        waitFor("the receiver's results") { texts("receive-stopped", receiver).contains("0/2项") }
        assertEquals(listOf("文件接收已停止", "图片", "0/2项", "返回首页"), texts("receive-stopped", receiver).filter { it != "" })

        // The sender finds no receiver any more. (The receiver's stopped screen cleared receiverAddress: on two phones that
        // is the receiver's own copy, here the one TransferManager both sides share, so the sender's is put back.)
        manager.receiverAddress.value = "127.0.0.1"
        val sender = start(TransferSendActivity::class.java, 1)
        waitFor("the sender's stopped screen") { screen(sender) is TransferStopFragment }
        waitFor("the sender's results") { texts("send-stopped", sender).contains("0/1项") }
        assertEquals(listOf("文件发送已取消", "图片", "0/1项", "返回首页"), texts("send-stopped", sender))
    }

    @Test
    fun senderStopEndsOnTheStoppedScreenAndTellsTheReceiver() {
        // 32 shl 20 = 33,554,432 bytes, far more than loopback buffers hold while nothing reads,
        // so big.jpg is still being sent when stop is pressed.
        pair(listOf(image("big.jpg", 32 shl 20), image("e.jpg", 1000)))
        // A receiver that takes the connections but reads nothing yet, so the first file is still going.
        val connections = mutableListOf<java.net.Socket>()
        // reuseAddress must be set before bind; it lets port 9696 be bound again soon after an
        // earlier test's server closed.
        val server = ServerSocket().apply { reuseAddress = true; bind(java.net.InetSocketAddress(9696)) }
        sockets += server
        // Accepts until closeSockets closes the server; accept then throws, runCatching swallows
        // it, and the loop ends. The list is locked because the test thread reads it too.
        Thread { while (!server.isClosed) runCatching { server.accept().let { synchronized(connections) { connections += it } } } }.start()

        val sender = start(TransferSendActivity::class.java, 1)
        // A connected first-file socket means the stop lands mid-send.
        waitFor("the first file's connection") { manager.fileSender?.mSocket?.isConnected == true }
        stop(sender, ((screen(sender) as TransferSendFragment).binding as FragmentTransferSendBinding).btnCancel)
        waitFor("the sender's stopped screen") { screen(sender) is TransferStopFragment }
        waitFor("the sender's results") { texts("send-cancelled", sender).contains("0/1项") }
        assertEquals(listOf("文件发送已取消", "图片", "0/1项", "返回首页"), texts("send-cancelled", sender))

        // The receiver is told the sender stopped: the end-of-send notice, marked stopped.
        waitFor("the end-of-send notice") { synchronized(connections) { connections.size } == 2 }
        // The 10 s read timeout makes the test fail instead of hang if no notice comes; the notice
        // is one serialized TransferItem.
        val notice = connections[1].apply { soTimeout = 10_000 }.getInputStream().let { java.io.ObjectInputStream(it).readObject() as TransferItem }
        assertEquals(5, notice.status)
        assertTrue(notice.selected)
        connections.forEach { it.close() }
    }

    @Test
    fun aSendThatCannotGoEndsOnTheStoppedScreen() {
        // Only contacts, and no receiver listening: the notice does not reach it.
        pair(listOf(Constants.createContactEntry(ContactInfo(9, "王五", "", "13700137000"))))
        val contactsOnly = start(TransferSendActivity::class.java, 1)
        waitFor("the contacts' stopped screen") { screen(contactsOnly) is TransferStopFragment }
        assertTrue("文件发送已取消" in texts("contacts-not-sent", contactsOnly))

        // The only picked file is gone before it is sent: nothing goes. (The stopped screen cleared receiverAddress.)
        manager.items = mutableListOf(image("g.jpg", 1000).also { File(it.path).delete() })
        manager.receiverAddress.value = "127.0.0.1"
        val noFile = start(TransferSendActivity::class.java, 1)
        waitFor("the missing file's stopped screen") { screen(noFile) is TransferStopFragment }
        assertTrue("文件发送已取消" in texts("send-no-file", noFile))
    }

    /**
     * Background jobs change the lists only through the main looper, so nothing shows until that
     * looper is idled.
     */
    @Test
    fun theScreenListsChangeOnTheMainThreadOnly() {
        val refreshed = TransferAdapter()
        // Six values go into an adapter whose progressList starts as six zeros; the two adapters'
        // lists together make the twelve values checked below.
        refreshed.updateProgress(emptyList<Any>(), listOf(1, 2, 3, 4, 5, 6))
        val counted = TransferAdapter()
        CoroutineScope(Dispatchers.IO).launch(block = TransferAdapterCountUpdater(counted, listOf(image("h.jpg", 10)), null))
        // summaries belongs to the class, not the instance, so it is emptied first and the count
        // below comes from this builder alone.
        ImportAdapter.summaries.clear()
        val details = ImportAdapter(Robolectric.buildActivity(ImportDetailActivity::class.java).get())
        CoroutineScope(Dispatchers.IO).launch(block = ImportSummaryBuilder(listOf(image("i.jpg", 10)), details, null))
        // The background work has had its time; what the lists show waits for the main thread.
        Thread.sleep(500)
        assertEquals(List(12) { 0 }, refreshed.progressList + counted.progressList)
        assertEquals(0, ImportAdapter.summaries.size)
        // Idling runs the queued updates: refreshed shows 1 to 6, and counted shows a single 1 at
        // index 1.
        waitFor("the lists") { ImportAdapter.summaries.size == 1 }
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 0, 1, 0, 0, 0, 0), refreshed.progressList + counted.progressList)
    }

    /** The system's address book as far as the contact writer uses it: the name and phone rows it inserts. */
    class Contacts : ContentProvider() {
        /**
         * Values in insert order: data2, the given name, of structured-name rows, and data1 of
         * every row, which on a phone row is the number.
         */
        val rows = mutableListOf<String>()
        private var next = 0L

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            values?.getAsString("data2")?.takeIf { values.getAsString("mimetype") == "vnd.android.cursor.item/name" }?.let { rows += it }
            values?.getAsString("data1")?.let { rows += it }
            return ContentUris.withAppendedId(uri, ++next)
        }

        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
