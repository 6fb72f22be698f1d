/*
 * Removes the records selected under position 1 from the database, then deletes each record's file
 * from disk when it has a path.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordViewModel
import java.io.File

class DeleteRecordFilesTask(
    private val model: RecordViewModel
) {
    suspend fun delete() {
        val repository = model.repository
        // Always position 1; toList fixes the rows before the delete below can prune the
        // selection.
        val records = model.selectedRecords(1).value.toList()
        repository.recordDao().deleteRecordList(records)

        // The rows taken above: deleting them prunes the selection (RecordFlowCollector), maybe before this loop.
        for (item in records) {
            val path = item.data.filePath
            // Null or empty paths are skipped, and a missing file is only logged.
            if (!path.isNullOrEmpty()) {
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                } else {
                    println("文件不存在：$file")
                }
            }
        }
    }
}
