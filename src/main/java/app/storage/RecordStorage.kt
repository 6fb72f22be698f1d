/*
 * Persists a finished transfer's items in one batch insert.
 */
package app.storage

import app.transfer.TransferItem
import com.hncj.android.repository.db.dao.RecordDao
import com.hncj.android.repository.db.entity.RecordEntity

/** Keeps the items of a finished transfer as records: sent ones when [send], else received ones. */
class RecordStorage(private val dao: RecordDao) {
    fun save(items: List<TransferItem>, send: Boolean) {
        // Changes the caller's items in place and runs before mapping, so each RecordEntity is
        // built with completed equal to success.
        items.forEach { it.completed = it.success }
        dao.insertRecordList(items.map { RecordEntity(it, send) })
    }
}
