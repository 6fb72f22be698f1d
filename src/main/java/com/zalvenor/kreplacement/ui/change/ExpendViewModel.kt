/*
 * Holds a Koin-injected repository, the expandable node list with a read-only view named loader,
 * and the picked rows with a select-all flag. loadChildren turns a keyword search into a flat list
 * of child nodes and picks the search by type. fetchNodes runs that same search against a
 * caller-supplied continuation.
 */
package com.zalvenor.kreplacement.ui.change

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.hncj.android.filemanager.model.FileItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import app.model.ExpandableFileNode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.media.query.MediaFileSearch
import app.media.query.SelectionClause as ContainerANode
import sort.SortOrder
import repository.ExpendRepository
import repository.ExpendRepositoryImpl

class ExpendViewModel : ViewModel(), KoinComponent {

    val repository: ExpendRepository by inject()

    val uiState = combine(MutableStateFlow(SortOrder.DEFAULT), MutableStateFlow(0)) { source, tab ->
        source to tab
    }
    /**
     * itemsFlow is the writable list; loader exposes the same flow as a StateFlow that callers
     * cannot write to.
     */
    val itemsFlow = MutableStateFlow<List<ExpandableFileNode>>(emptyList())
    val loader = itemsFlow.asStateFlow()
    var busy = false

    /** The picked rows: folders picked whole and single files. */
    @JvmField val selectedFlow = MutableStateFlow<Set<ExpandableFileNode>>(emptySet())

    /** Whether the last select-all picked every folder; the button then clears instead. */
    @JvmField var allSelected = false

    /** Drops a folder picked whole from the selection. */
    fun toggle(node: ExpandableFileNode) = selectedFlow.update { it - node }

    /**
     * Builds one node per file found, in the order the search returns them. The sort order is
     * always SortOrder.DEFAULT here.
     */
    suspend fun loadChildren(type: Int, keyword: String): List<ExpandableFileNode> {
        val res = mutableListOf<ExpandableFileNode>()

        // Doubles single quotes as in SQL string literals, so "it's" becomes "it''s" before it
        // reaches the clause.
        val clean = keyword.replace("'", "''")
        val ns = SortOrder.DEFAULT

        try {
            val repo = repository as ExpendRepositoryImpl
            // Types 1, 3 and 4 go through MediaFileSearch.find with 8, 6 and 7 as the clause's
            // second argument. Type 2 and any other value search videos through the repository.
            val files = when (type) {
                1 -> MediaFileSearch.find(repo.context, arrayOf(ns), ContainerANode(clean, 8))
                2 -> repo.searchVideos(ns, clean)
                3 -> MediaFileSearch.find(repo.context, arrayOf(ns), ContainerANode(clean, 6))
                4 -> MediaFileSearch.find(repo.context, arrayOf(ns), ContainerANode(clean, 7))
                else -> repo.searchVideos(ns, clean)
            }

            // Ids come from the index (child0, child1 and so on), so they repeat between calls.
            // Each file passes through FileItem.copyOf before it is wrapped.
            files.forEachIndexed { i, f ->
                res.add(ExpandableFileNode("child$i", f.name, 1, FileItem.copyOf(f), false, null))
            }
        } catch (e: Exception) {
            // 查询异常时返回已收集的结果
        }
        return res
    }

    /**
     * fetchNodes returns either the finished list or the suspension marker from
     * startCoroutineUninterceptedOrReturn; after the marker, the list arrives through
     * continuation. A null keyword searches with an empty one.
     */
    companion object {
        /** loadChildren in continuation-passing form, for ExpendStateContinuation to re-enter. */
        @JvmStatic
        fun fetchNodes(model: ExpendViewModel, type: Int, keyword: String?, continuation: Continuation<Any?>): Any? =
            suspend { model.loadChildren(type, keyword ?: "") }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
