/*
 * Runs TransferReceiveLambda under the receive fragment's lifecycle, and can itself be launched as
 * a suspend (CoroutineScope) -> Unit.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class TransferReceiveLifecycleCollector(
    private val fragment: TransferReceiveFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts the continuation of the two-argument form and drops it.
     */
    constructor(fragment: TransferReceiveFragment, continuation: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is ignored; run does all the work and returns only when the lifecycle is
     * destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Runs the lambda while at least CREATED; it is cancelled below CREATED and restarted on
        // return.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (TransferReceiveLambda(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
