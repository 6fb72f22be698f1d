package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment

/**
 * Runs the code state collection while the fragment is at least CREATED.
 */
internal class TransferCodeStateCoroutine(
    private val fragment: TransferCodeFragment
) {
    suspend fun run() {
        // Suspends until the fragment is DESTROYED; the block is cancelled and run() returns at
        // that point.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            codeStateFlow(fragment)
        }
    }
}
