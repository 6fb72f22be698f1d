package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class TransferFragmentCollector(
    private val fragment: TransferFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: TransferFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Runs the lambda while at least CREATED; it is cancelled below CREATED and restarted on
        // return.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Nothing of the tab says what to collect here, so it collects nothing.
        }
    }
}
