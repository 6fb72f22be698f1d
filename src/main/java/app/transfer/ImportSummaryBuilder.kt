/*
 * Builds the import summary rows from a list of transfer items. It keeps only the selected items
 * and counts them per type code. For each type with at least one item, it adds a row holding an
 * icon, a label, a count text and the summed size formatted by formatFileSize. The rows go into
 * the shared ImportAdapter.summaries list, which is cleared first, so each run replaces the
 * earlier rows rather than adding to them. All list work happens inside
 * withContext(Dispatchers.Main), and the notify step comes last, after every row is in place.
 */
package app.transfer

import app.entity.ImportSummary
import com.zalvenor.kreplacement.ui.transfer.ImportAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import app.util.formatFileSize

/**
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be passed wherever a suspending
 * block taking a scope is expected; the scope argument itself is never read.
 */
class ImportSummaryBuilder(
    private val items: List<TransferItem>,
    private val adapter: ImportAdapter
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this constructor only forwards items and adapter.
     */
    constructor(items: List<TransferItem>, adapter: ImportAdapter, continuation: Continuation<*>?) : this(items, adapter)

    // Groups the selected items by type into summary rows, then notifies the adapter on the main thread.
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = items.filter { it.selected }
        // Only type codes 0, 1, 2, 3, 4 and 8 are counted, so a selected item with any other code
        // lands in no row; for example types [1, 1, 8, 5] give photoCount 2, zipCount 1 and
        // nothing for the 5.
        val appCount = selected.count { it.type == 0 }
        val photoCount = selected.count { it.type == 1 }
        val videoCount = selected.count { it.type == 2 }
        val musicCount = selected.count { it.type == 3 }
        val docCount = selected.count { it.type == 4 }
        val zipCount = selected.count { it.type == 8 }
        // The shared rows are replaced and the adapter told on the main thread, where the
        // adapter reads them, so one run at a time fills them.
        withContext(Dispatchers.Main) {
            val summaries = ImportAdapter.summaries
            summaries.clear()
            if (appCount > 0) {
                val iconLabel = ImportAdapter.labels[0]
                val desc = "$appCount\u9879"
                // Sizes are summed as a Long; three selected apps of 100, 200 and 700 bytes give
                // formatFileSize(1000).
                var totalSize = 0L
                for (item in selected) {
                    if (item.type == 0) totalSize += item.size
                }
                val sizeStr = formatFileSize(totalSize)
                val iconRes = ImportAdapter.icons[0]
                summaries.add(ImportSummary(iconRes, 0, iconLabel, desc, sizeStr))
            }
            if (photoCount > 0) {
                val currentSummaries = ImportAdapter.summaries
                val icon = ImportAdapter.labels[1]
                val key = "${photoCount}项"
                var size = 0L
                for (item in selected) {
                    if (item.type == 1) size += item.size
                }
                val sizeStr = formatFileSize(size)
                val iconRes = ImportAdapter.icons[1]
                currentSummaries.add(ImportSummary(iconRes, 1, icon, key, sizeStr))
            }
            if (videoCount > 0) {
                val currentSummaries = ImportAdapter.summaries
                val icon = ImportAdapter.labels[2]
                val key = "${videoCount}项"
                var size = 0L
                for (item in selected) {
                    if (item.type == 2) size += item.size
                }
                val sizeStr = formatFileSize(size)
                val iconRes = ImportAdapter.icons[2]
                currentSummaries.add(ImportSummary(iconRes, 2, icon, key, sizeStr))
            }
            if (musicCount > 0) {
                val currentSummaries = ImportAdapter.summaries
                val icon = ImportAdapter.labels[3]
                val key = "${musicCount}项"
                var size = 0L
                for (item in selected) {
                    if (item.type == 3) size += item.size
                }
                val sizeStr = formatFileSize(size)
                val iconRes = ImportAdapter.icons[3]
                currentSummaries.add(ImportSummary(iconRes, 3, icon, key, sizeStr))
            }
            // Rows appear in the order app, photo, video, music, zip, doc; this type-8 row takes
            // labels[4] and icons[4] but stores 8 as its type, so label index and type code differ
            // from here on.
            if (zipCount > 0) {
                val currentSummaries = ImportAdapter.summaries
                val icon = ImportAdapter.labels[4]
                val key = "${zipCount}项"
                var size = 0L
                for (item in selected) {
                    if (item.type == 8) size += item.size
                }
                val sizeStr = formatFileSize(size)
                val iconRes = ImportAdapter.icons[4]
                currentSummaries.add(ImportSummary(iconRes, 8, icon, key, sizeStr))
            }
            // The type-4 row uses labels[5] and icons[5] because index 4 went to the type-8 row
            // above.
            if (docCount > 0) {
                val currentSummaries = ImportAdapter.summaries
                val icon = ImportAdapter.labels[5]
                val key = "${docCount}项"
                var size = 0L
                for (item in selected) {
                    if (item.type == 4) size += item.size
                }
                val sizeStr = formatFileSize(size)
                val iconRes = ImportAdapter.icons[5]
                currentSummaries.add(ImportSummary(iconRes, 4, icon, key, sizeStr))
            }
            // The adapter is notified only after every row has been added.
            withContext(Dispatchers.Main, ImportNotifyLambda(adapter, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
