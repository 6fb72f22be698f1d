/*
 * Maps one upstream value to one emitted result, chosen by the type of view model given. A
 * RecordViewModel yields the stored select-all flag for kind. A TransferViewModel yields a
 * repository query whose selection depends on kind and which is filtered by the upstream value as
 * a sort order. Kind 1 also refreshes the model's loadedItems.
 */
package app.recordlist

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import repository.ExpendNodeType
import sort.SortOrder

class LoadTransferListTask(
    private val kind: Int,
    private val viewModel: ViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /** The form the transfer pickers create (continuation first). */
    constructor(c: Continuation<*>?, kind: Int, viewModel: ViewModel) : this(kind, viewModel)

    /**
     * Any view model that is not a RecordViewModel takes mode 1 and is later cast to
     * TransferViewModel.
     */
    private val mode: Int =
        if (viewModel is RecordViewModel) 0 else 1

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (mode == 0) {
            // The flag for kind, or false when none is stored.
            val flag = (viewModel as RecordViewModel).selectAllStates.get(kind, false)
            collector.emitAll(flowOf(flag))
        } else {
            val repo = TransferViewModel.repositoryOf(viewModel as TransferViewModel)
            // Here the upstream value must be a SortOrder.
            val filter = value as SortOrder

            suspend fun query(type: String): List<FileItem> {
                // params is empty, so sql ends up equal to type.
                val params = arrayOf<String>()
                val sql = buildString {
                    append(type)
                    append(*params)
                }
                return repo.queryList(sql, filter)
            }

            val result = when (kind) {
                0 -> query(ExpendNodeType.APK_SELECTION)
                // Only image results replace loadedItems; other kinds leave it as it was.
                1 -> query(ExpendNodeType.IMAGE_SELECTION).also {
                    val m = viewModel as TransferViewModel
                    m.loadedItems.clear()
                    m.loadedItems.addAll(it)
                }
                2 -> query(ExpendNodeType.VIDEO_SELECTION)
                // Calling queryList directly gives the same sql that query() would build.
                3 -> repo.queryList(ExpendNodeType.AUDIO_SELECTION, filter)
                4 -> query(ExpendNodeType.DOCUMENT_SELECTION)
                else -> repo.queryList(ExpendNodeType.ALL_SELECTION, filter)
            }

            collector.emitAll(flowOf(result))
        }
    }
}
