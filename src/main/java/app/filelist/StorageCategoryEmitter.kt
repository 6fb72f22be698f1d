/*
 * Emits an AnalysisStorage for the same six categories, in the same order as StorageAnalysisFlow,
 * where each entry holds FileStats(-1, 0L) and a total of 0.
 */
package app.filelist

import stats.FileStats
import kotlinx.coroutines.flow.FlowCollector

class StorageCategoryEmitter(
    private val collector: FlowCollector<Any?>
) {
    suspend operator fun invoke() {
        // Placeholder entries shown before the real analysis has finished
        val arr = arrayOf(
            AnalysisStorageItem.PICTURE.copy(0, 0, 0, FileStats(-1, 0L), 0L),
            AnalysisStorageItem.VIDEO.copy(0, 0, 0, FileStats(-1, 0L), 0L),
            AnalysisStorageItem.AUDIO.copy(0, 0, 0, FileStats(-1, 0L), 0L),
            AnalysisStorageItem.APK.copy(0, 0, 0, FileStats(-1, 0L), 0L),
            AnalysisStorageItem.WECHAT.copy(0, 0, 0, FileStats(-1, 0L), 0L),
            AnalysisStorageItem.OTHER.copy(0, 0, 0, FileStats(-1, 0L), 0L)
        )
        // The list keeps index order, so each slot matches the category at the same index in the
        // later real result.
        collector.emit(AnalysisStorage(listOf(*arr)))
    }
}
