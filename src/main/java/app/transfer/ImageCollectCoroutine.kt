package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the image state of the fragment's image view model with collectLatest.
 */
internal class ImageCollectCoroutine(
    private val fragment: TransferImageFragment
) {
    suspend fun run() {
        // collectLatest cancels a sync that is still suspended when a newer image state arrives.
        fragment.imageViewModel().imageState.collectLatest { imageSelectionSync(fragment, it) }
    }
}
