/*
 * Feeds each selection set from the view model to MediaSelectionCoroutine; collectLatest cancels
 * an unfinished run when a newer set arrives.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun MediaFlowCollector(mediaFragment: ChangeMediaFragment) {
    val model = mediaFragment.expendViewModel
    model.selectedFlow.collectLatest { select ->
        MediaSelectionCoroutine(select, mediaFragment)
    }
}
