/*
 * Runs MediaLaunchCollector while the fragment is at least CREATED, starting it again each time
 * that state is reached.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment

suspend fun TransferMediaLifecycleCollector(
    fragment: TransferMediaFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        MediaLaunchCollector(fragment)
    }
}
