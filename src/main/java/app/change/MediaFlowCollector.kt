package app.change

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment

suspend fun MediaFlowCollector(mediaFragment: ChangeMediaFragment) {
    val model = mediaFragment.expendViewModel
    // Runs MediaSelectionCoroutine for each selection set the flow emits.
    FlowUtils.collect(model.selectedFlow) { select ->
        MediaSelectionCoroutine(select, mediaFragment)
    }
}
