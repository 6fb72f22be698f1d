package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferFragment

internal class TransferFragmentCollector(
    private val fragment: TransferFragment
) {
    suspend fun run() {
        // Runs the lambda while at least CREATED; it is cancelled below CREATED and restarted on
        // return.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ListInvokeLambda(2).invoke()
        }
    }
}
