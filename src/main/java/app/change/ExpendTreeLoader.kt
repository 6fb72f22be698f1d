/*
 * Builds the expandable folder tree for one media type. It queries the repository for folders and
 * turns each non-empty folder into a group node that holds its loaded children, then emits the
 * finished list once to the collector.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import repository.ExpendNodeType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.model.ExpandableFileNode

suspend fun ExpendTreeLoader(
    collector: FlowCollector<List<ExpandableFileNode>>,
    mediaType: Int,
    viewModel: ExpendViewModel
) {
    val nodes = mutableListOf<ExpandableFileNode>()
    val repository = viewModel.repository

    val result = repository.queryFolders(
        when (mediaType) {
            1 -> ExpendNodeType.IMAGE
            2 -> ExpendNodeType.VIDEO
            3 -> ExpendNodeType.AUDIO
            4 -> ExpendNodeType.DOCUMENT
            else -> ExpendNodeType.IMAGE
        }
    )

    // One group node per non-empty folder; the index still counts skipped folders
    for ((index, data) in result.withIndex()) {
        if (data.count >= 1) {
            // For example, with folder counts [5, 0, 2] the labels are parent0 and parent2.
            val label = "parent$index"
            val hierarchy = viewModel.loadChildren(mediaType, data.name)
            val child = ExpandableFileNode(label, data.name, data.count, null, true, hierarchy)
            nodes.add(child)
        }
    }

    collector.emitAll(flowOf(nodes))
}
