package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class RecordSourceCollector(private val fragment: RecordListFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: RecordListFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val loadType2 = fragment.loadType2
        val flow = viewModel.sentSelectAll
        // loadType2 1 watches the receive selection; every other value watches the send selection.
        // Newer selections cancel pending handling.
        val receivedRecordsFlow = if (loadType2 != 1) {
            flow.asStateFlow()
        } else {
            viewModel.receivedSelectAll.asStateFlow()
        }
        receivedRecordsFlow.collectLatest(RecordSelectionCollector(fragment) as suspend (Boolean) -> Unit)
    }
}
