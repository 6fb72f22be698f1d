/*
 * Wraps one RecordDao and hands it out unchanged for direct queries.
 */
package app.paging

import com.hncj.android.repository.db.dao.RecordDao

/** The records of past transfers, as the record screens read and delete them. */
class RecordRepository(private val dao: RecordDao) {
    fun recordDao(): RecordDao = dao
}
