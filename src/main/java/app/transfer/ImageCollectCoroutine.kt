package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the image state of the fragment's image view model with collectLatest.
 */
internal class ImageCollectCoroutine(
    private val fragment: TransferImageFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form TransferImageLauncher launches. */
    constructor(fragment: TransferImageFragment, c: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // collectLatest cancels a sync that is still suspended when a newer image state arrives.
        fragment.getEditModeViewModel().selectedGroupsState.collectLatest { imageSelectionSync(fragment, it) }
    }
}
