/*
 * Reads the total and available bytes of the external storage root. It then builds six category
 * entries, each holding repository stats for one query type plus the storage's total bytes, and
 * emits them together as one AnalysisStorage. The slot order is fixed and matches the placeholder
 * list that StorageCategoryEmitter sends first.
 */
package app.filelist

import android.os.Environment
import android.os.StatFs
import repository.ExpendNodeType
import app.storage.StorageSpace
import kotlinx.coroutines.flow.FlowCollector
import com.zalvenor.kreplacement.ui.files.AnalysisStorageViewModel

class StorageAnalysisFlow(
    private val model: AnalysisStorageViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // StatFs reads the file system that holds the external storage root, so the sizes come
        // from that volume.
        val stat = StatFs(Environment.getExternalStorageDirectory().getAbsolutePath())
        val storage = StorageSpace(stat.getTotalBytes(), stat.getAvailableBytes())
        // All six slots are filled below, so the list built from this array holds no nulls.
        val arr = arrayOfNulls<AnalysisStorageItem>(6)
        var item = AnalysisStorageItem.PICTURE
        // The copy keeps the first three fields at 0 and sets only the stats and the volume's
        // total bytes.
        item = item.copy(0, 0, 0, model.repository.queryStats(ExpendNodeType.BIGGEST_10_PICTURES), storage.totalBytes)
        arr[0] = item

        item = AnalysisStorageItem.VIDEO
        item = item.copy(0, 0, 0, model.repository.queryStats(ExpendNodeType.LARGEST_10_VIDEOS), storage.totalBytes)
        arr[1] = item

        item = AnalysisStorageItem.AUDIO
        item = item.copy(0, 0, 0, model.repository.queryStats(ExpendNodeType.LARGEST_10_AUDIOS), storage.totalBytes)
        arr[2] = item

        item = AnalysisStorageItem.APK
        item = item.copy(0, 0, 0, model.repository.queryStats(ExpendNodeType.LARGEST_10_APKS), storage.totalBytes)
        arr[3] = item

        item = AnalysisStorageItem.WECHAT
        // Unlike the first four entries, which each use a top-10 query, this entry and the next
        // query the largest files under a named subdirectory.
        item = item.copy(0, 0, 0, model.repository.queryStats(ExpendNodeType.LARGEST_FILES_BY_SUBDIR, "Weixin"), storage.totalBytes)
        arr[4] = item

        item = AnalysisStorageItem.OTHER
        item = item.copy(0, 0, 0, model.repository.queryStats(ExpendNodeType.LARGEST_FILES_BY_SUBDIR, "Tencent"), storage.totalBytes)
        arr[5] = item

        collector.emit(AnalysisStorage(listOf(*arr)))
    }
}
