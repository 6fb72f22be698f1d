package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel

class ClearRecordsTask(
    private val position: Int,
    private val model: RecordViewModel
) {
    /**
     * Does no thread switch itself; DeleteRecordsCallbackTask runs it on Dispatchers.IO.
     */
    suspend fun clear() {
        val mapper = model.repository()
        val records = model.recordList(position).value.toList()

        mapper.recordDao().deleteRecordList(records)
    }
}
