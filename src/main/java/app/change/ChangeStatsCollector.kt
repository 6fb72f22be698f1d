/*
 * Builds a flow-collector block that emits one value about the selection in a ChangeViewModel,
 * picked by a fixed kind; the Int passed to the block is ignored. Each branch reads the view
 * model's current values once and emits a single result, so a caller gets a snapshot, not live
 * updates. Kind 0 emits the model's own category list, while kind 1 emits new category objects.
 */
package app.change

import app.filemanager.FileTypeItem as TransferCategory
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the selection state of [model]:
 * 0 - the category list, 1 - a copy of the categories filled with the current selection,
 * 2 - the number of selected items, else - the total size of the selected items.
 */
fun ChangeStatsCollector(
    kind: Int,
    model: ChangeViewModel
): suspend FlowCollector<Any>.(Int) -> Unit = { _ ->
    when (kind) {
        0 -> emitAll(flowOf(model.categories))
        1 -> {
            model.selectionVersion.value
            // Each category is rebuilt with toList copies of its lists, and null lists become
            // empty, so the replacements below never touch model.categories.
            val list = ArrayList<TransferCategory>()
            for (category in model.categories) {
                list.add(
                    TransferCategory(
                        category.id,
                        category.title,
                        category.apkList?.toList() ?: emptyList(),
                        category.fileList?.toList() ?: emptyList(),
                        category.contactList?.toList() ?: emptyList(),
                        category.total,
                        category.size
                    )
                )
            }
            for (category in list) {
                // Id 0 replaces the apps, ids 1-4 the files and id 5 the contacts. Any
                // other id keeps its copied lists.
                when (category.id) {
                    0 -> category.apkList = model.selectedApps.value.toList()
                    1 -> category.fileList = model.selectedImages.value.toList()
                    2 -> category.fileList = model.selectedVideos.value.toList()
                    3 -> category.fileList = model.selectedAudios.value.toList()
                    4 -> category.fileList = model.selectedDocuments.value.toList()
                    5 -> category.contactList = model.selectedContacts.value.toList()
                }
            }
            emitAll(flowOf(list))
        }
        2 -> {
            // Adds selectedCount for 1 through 4 to the sizes of the selected contacts and apps;
            // with counts 3, 1, 0, 0, two contacts and one app the result is 7.
            val count = model.selectedCount(1) +
                    model.selectedCount(2) +
                    model.selectedCount(3) +
                    model.selectedCount(4) +
                    model.selectedContacts.value.size +
                    model.selectedApps.value.size
            emitAll(flowOf(count))
        }
        else -> {
            // Sums item sizes over selectionFor 1 through 4 and the selected apps; contacts add
            // nothing, so files of 100 and 250 plus an app of 1000 give 1350.
            val totalSize = model.selectionFor(1).value.sumOf { it.size } +
                    model.selectionFor(2).value.sumOf { it.size } +
                    model.selectionFor(3).value.sumOf { it.size } +
                    model.selectionFor(4).value.sumOf { it.size } +
                    model.selectedApps.value.sumOf { it.size }
            emitAll(flowOf(totalSize))
        }
    }
}
