/*
 * Starts sendStateFlow whenever the fragment reaches CREATED and cancels it when the lifecycle
 * drops below that state.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs the send state collection while the fragment is at least CREATED.
 */
internal class TransferSendRepeatCoroutine(
    private val fragment: TransferSendFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is discarded, so both constructors build the same runner.
     */
    constructor(fragment: TransferSendFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends until the lifecycle is DESTROYED, so run() returns only then.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            sendStateFlow(fragment)
        }
    }
}
