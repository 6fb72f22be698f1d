/*
 * Each class collects one flow of the fragment's view model and hands every value to a handler
 * made for that fragment. invoke reads fragment.viewModel when it runs and stays suspended inside
 * FlowUtils.collectFlow for as long as that collection lasts, so each observer needs its own
 * coroutine. The scope argument is unused.
 */
package app.filelist

import app.util.FlowUtils
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The storage analysis screen's observers, started by FileAnalysisStarter: each collects one flow of its view model. */

/** The permission state into the permission bar. */
class ObserveAnalysisProgress(private val fragment: FileAnalysisFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored. This form only forwards the fragment to the primary
     * constructor.
     */
    constructor(fragment: FileAnalysisFragment, c: Continuation<*>?) : this(fragment)

    /**
     * Every analysisState value goes to ApplyCheckState, built with a null second argument.
     */
    override suspend fun invoke(p1: CoroutineScope) = FlowUtils.collectFlow(fragment.viewModel.analysisState, ApplyCheckState(fragment, null))
}

/** The used space into the chart, the used text and the legend. */
class ObserveAnalysisResult(private val fragment: FileAnalysisFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: FileAnalysisFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = FlowUtils.collectFlow(fragment.viewModel.detailState, UpdateAnalysisUi(fragment, null))
}

/** Each selected index reads the permission again. */
class ObserveAnalysisSelection(private val fragment: FileAnalysisFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: FileAnalysisFragment, c: Continuation<*>?) : this(fragment)

    /**
     * RefreshFragment receives each selectedIndex value.
     */
    override suspend fun invoke(p1: CoroutineScope) = FlowUtils.collectFlow(fragment.viewModel.selectedIndex, RefreshFragment(fragment, null))
}

/** The categories into their list. */
class ObserveAnalysisStorage(private val fragment: FileAnalysisFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: FileAnalysisFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = FlowUtils.collectFlow(fragment.viewModel.categoryState, SubmitAdapterList(fragment, null))
}
