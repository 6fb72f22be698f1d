/*
 * Runs SendItemsJob twice, once for a sent batch of three items and once for a received batch of
 * one, then reads the stored records back through RecordPagingSource in pages of two. The sent
 * records come newest first across two pages and the received one comes alone; deleting the sent
 * ones through the DAO leaves only the received record. Koin is reused if it is already running
 * and otherwise started with the repository modules, and each test closes the database and stops
 * Koin.
 */
package app.transfer

import androidx.paging.PagingSource
import app.paging.RecordPageLoader
import app.paging.RecordRepository
import com.hncj.android.repository.db.CacheDatabase
import com.hncj.android.repository.repo.record.RecordPagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransferRecordsTest {
    /**
     * getOrNull avoids starting Koin a second time, which throws.
     */
    private val koin = GlobalContext.getOrNull() ?: startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(app.di.RepositoryModules.all)
    }.koin

    @After
    fun tearDown() {
        // Closes the database before stopKoin, while Koin can still hand it out.
        koin.get<CacheDatabase>().close()
        stopKoin()
    }

    private fun items(vararg names: String) = names.map { TransferItem(0, it, true) }

    /**
     * A Refresh with a null key starts at the first page; a load size of 2 splits the three sent
     * records into 2 + 1.
     */
    private suspend fun page(send: Boolean, key: Int?) = RecordPagingSource(RecordPageLoader(koin.get(), send))
        .load(PagingSource.LoadParams.Refresh(key, 2, false)) as PagingSource.LoadResult.Page

    @Test
    fun finishedTransfersBecomePagedRecords() = runBlocking {
        // As TransferManager.sendItems launches it, once for a sent and once for a received transfer.
        val manager = object : KoinComponent {}
        for ((list, send) in listOf(items("a.jpg", "b.apk", "c.mp4") to true, items("d.txt") to false)) {
            // join waits for each job, so its records are stored before the next batch runs and
            // before anything is read.
            CoroutineScope(Dispatchers.IO).launch(
                block = SendItemsJob(list, manager, send, DefaultSendCallback, null) as suspend CoroutineScope.() -> Unit
            ).join()
        }
        val first = page(true, null)
        // c.mp4 was stored last, so newest first puts it at the head.
        assertEquals(listOf("c.mp4", "b.apk"), first.data.map { it.data.name })
        // The second page is loaded from the key the first page returned.
        val second = page(true, first.nextKey)
        assertEquals(listOf("a.jpg"), second.data.map { it.data.name })
        // No next key after the last record ends the paging.
        assertNull(second.nextKey)
        assertEquals(listOf("d.txt"), page(false, null).data.map { it.data.name })

        // Deleting the sent records leaves the received one.
        val dao = koin.get<RecordRepository>().recordDao()
        // Runs the DAO call on Dispatchers.IO rather than the test thread.
        withContext(Dispatchers.IO) { dao.deleteRecordList(first.data + second.data) }
        assertEquals(listOf("d.txt"), dao.queryRecordList().first().map { it.data.name })
    }
}
