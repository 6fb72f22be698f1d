package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import s6.q_2

class ClearRecordsTask(
    private val position: Int,
    private val model: RecordViewModel
) {
    /**
     * Does no thread switch itself; DeleteRecordsCallbackTask runs it on Dispatchers.IO.
     */
    suspend fun clear() {
        val mapper = model.repository()
        val records = q_2.y0(model.recordList(position).value)

        mapper.recordDao().deleteRecordList(records)
    }
}
