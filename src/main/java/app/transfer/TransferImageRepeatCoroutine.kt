package app.transfer

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment

/**
 * Runs the image fragment's flow collection while the fragment is at least CREATED.
 */
internal class TransferImageRepeatCoroutine(
    private val fragment: TransferImageFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends until the fragment is DESTROYED; the block is cancelled then and run() returns.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            imageFragmentFlow(fragment)
        }
    }
}
