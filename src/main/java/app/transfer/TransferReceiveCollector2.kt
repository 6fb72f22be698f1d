package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment

internal class TransferReceiveCollector2(
    private val fragment: TransferReceiveFragment
) {
    suspend fun run() {
        // Runs the lambda while at least CREATED; it is cancelled below CREATED and restarted on
        // return.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            TransferReceiveLambda(fragment).invoke()
        }
    }
}
