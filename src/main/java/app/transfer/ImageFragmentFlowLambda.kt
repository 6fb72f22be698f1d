/*
 * Collects the edit-mode selection flow for the fragment's load type and hands each value to
 * SelectionUpdateCoroutine; collectLatest cancels an update still running once a newer selection
 * arrives.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment

class ImageFragmentFlowLambda(private val fragment: TransferImageFragment) : suspend (CoroutineScope) -> Unit {
    /** The form TransferImageLauncher launches. */
    constructor(fragment: TransferImageFragment, c: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is unused; both call forms run the same collection.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.getEditModeViewModel().getSelectionFlow(fragment.getLoadType()).collectLatest(
            SelectionUpdateCoroutine(fragment, null) as suspend (Any?) -> Unit
        )
    }
}
