/*
 * Runs ContactsLaunchCollector whenever the fragment's lifecycle reaches CREATED, cancelling it
 * when the lifecycle drops below that.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment

suspend fun TransferContactsLifecycleCollector(
    fragment: TransferContactsFragment
) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ContactsLaunchCollector(fragment)
    }
}
