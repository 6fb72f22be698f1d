/*
 * Rebuilds the media folder tree on an IO dispatcher each time the expand view model's UI state
 * emits, and passes every tree to the list collector.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import app.model.ExpandableFileNode

suspend fun ChangeMediaFragment.ChangeMediaExpandCollector() {
    val viewModel = expendViewModel
    val type = mediaType
    // Rebuilds the folder tree every time the trigger emits
    val loader: Flow<List<ExpandableFileNode>> = viewModel.uiState.transformLatest {
        ExpendTreeLoader(this, type, viewModel)
    }
    // flowOn moves only the upstream loading to IO, and collection stays in the caller's context.
    val flow = loader.flowOn(Dispatchers.IO)
    flow.collectLatest { mediaListCollector(it) }
}
