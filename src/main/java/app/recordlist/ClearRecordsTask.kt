/*
 * Deletes, in one DAO call, the records currently selected in the list at the given position.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel

class ClearRecordsTask(
    private val position: Int,
    private val model: RecordViewModel
) {
    suspend fun clear() {
        val repository = model.repository
        val records = model.selectedRecords(position).value.toList()

        repository.recordDao().deleteRecordList(records)
    }
}
