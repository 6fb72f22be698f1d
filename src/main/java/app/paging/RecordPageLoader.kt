/*
 * Queries one page straight from the DAO, passing limit before offset as its query takes them.
 */
package app.paging

import com.hncj.android.repository.db.entity.RecordEntity

/** Loads pages of the sent ([send]) or the received records. */
class RecordPageLoader(private val repository: RecordRepository, private val send: Boolean) {
    fun load(offset: Int, limit: Int): List<RecordEntity> =
        repository.recordDao().queryRecordPage(send, limit, offset)
}
