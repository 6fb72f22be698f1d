/*
 * Runs a TransferFinishLambda for the fragment under repeatOnLifecycle at CREATED.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment
import kotlinx.coroutines.CoroutineScope

class TransferFinishCollector(private val fragment: TransferFinishFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block restarts each time the lifecycle reaches CREATED and is cancelled when it
        // drops below.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, TransferFinishLambda(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
