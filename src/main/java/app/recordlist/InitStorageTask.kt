/*
 * Removes the position-1 selected records and their files on the IO dispatcher, refreshes the
 * model, signals readiness, then makes sure the root directory exists and creates a FileScanner
 * over it with ScanCallback.
 */
package app.recordlist

import android.content.Context
import app.filemanager.Constants
import app.filemanager.ScanCallback
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scanner.FileScanner
import java.io.File
import kotlinx.coroutines.CoroutineScope

class InitStorageTask(
    private val model: RecordViewModel,
    private val onReady: () -> Unit,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = init()

    suspend fun init() {
        withContext(Dispatchers.IO) {
            DeleteRecordFilesTask(model).delete()
        }

        // Runs only after the IO block returns, so the refresh sees the deletions.
        model.refresh()
        onReady.invoke()

        val path = Constants.rootDir
        File(path).mkdirs()

        FileScanner(context, File(path), ScanCallback)
    }
}
