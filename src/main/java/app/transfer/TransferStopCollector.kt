/*
 * Runs a TransferStopLambda for the fragment while its lifecycle is at least CREATED, restarting
 * it each time that state is reached again.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TransferStopCollector(private val fragment: TransferStopFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is not kept.
     */
    constructor(fragment: TransferStopFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, TransferStopLambda(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
