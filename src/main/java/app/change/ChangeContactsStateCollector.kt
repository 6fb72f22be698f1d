/*
 * Runs ContactsLaunchTask for this fragment each time its lifecycle reaches CREATED, cancelling it
 * below that state, and suspends until the lifecycle is destroyed.
 */
package app.change

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment

suspend fun ChangeContactsFragment.collectChangeContactsState() {
    repeatOnLifecycle(Lifecycle.State.CREATED, ContactsLaunchTask(this, null) as suspend CoroutineScope.() -> Unit)
}
