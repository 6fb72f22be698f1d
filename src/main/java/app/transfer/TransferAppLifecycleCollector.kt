/*
 * Ties TransferAppLambda to the fragment's lifecycle: run starts the lambda once the fragment is
 * at least CREATED and returns only when the lifecycle is destroyed.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment

internal class TransferAppLifecycleCollector(
    private val fragment: TransferAppFragment
) {
    suspend fun run() {
        // Runs the lambda while at least CREATED; it is cancelled below CREATED and restarted on
        // return.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            TransferAppLambda(fragment).invoke()
        }
    }
}
