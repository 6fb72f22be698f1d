/*
 * Turns each selected index into what the analysis screen collects. A negative index goes to
 * StorageCategoryEmitter, kind 1 goes to StorageAnalysisFlow, and any other kind measures the
 * space directly.
 */
package filedata

import android.os.Environment
import android.os.StatFs
import app.filelist.AnalysisStorage
import app.filelist.AnalysisStorageItem
import app.filelist.StorageAnalysisFlow
import app.filelist.StorageCategoryEmitter
import com.zalvenor.kreplacement.ui.files.AnalysisStorageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import repository.ExpendNodeType
import stats.FileStats

/**
 * The storage analysis for the selected index; -1 (storage permission not granted) gives the
 * placeholders. Kind 1 measures the six categories (StorageAnalysisFlow); kind 0 the parts of the
 * used space under the legend's names (images, audio, documents, APKs, videos, and the rest, which
 * UpdateAnalysisUi works out from the used space: its status is negative).
 */
class StorageAnalysisTransform(
    continuation: Continuation<*>?,
    private val model: AnalysisStorageViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, index: Int) = when {
        index < 0 -> StorageCategoryEmitter(collector)()
        kind == 1 -> StorageAnalysisFlow(model)(collector)
        else -> measureUsedSpace(collector)
    }

    private suspend fun measureUsedSpace(collector: FlowCollector<Any?>) {
        // StatFs on external storage gives the totals, and used space is totalBytes minus
        // availableBytes.
        val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        val types = listOf(ExpendNodeType.IMAGE, ExpendNodeType.AUDIO, ExpendNodeType.DOCUMENT, ExpendNodeType.LARGEST_10_APKS, ExpendNodeType.VIDEO)
        // Five repository stats plus one FileStats of -1 holding the whole used space, six in all.
        // For example, 64 GB total with 40 GB free gives 24 GB.
        val stats = types.map { model.repository.queryStats(it) } + FileStats(-1, stat.totalBytes - stat.availableBytes)
        // zip pairs items by position and stops at the shorter list, so the types must stay in the
        // same order as the rows of AnalysisStorage.ALL. Each row is copied with its stat and the
        // total bytes.
        val items = AnalysisStorage.ALL.storages.zip(stats) { item, size -> (item as AnalysisStorageItem).copy(0, 0, 0, size, stat.totalBytes) }
        collector.emit(AnalysisStorage(items))
    }
}
