/*
 * Waits 100 ms, then runs ContactsPostTask for this fragment on the main dispatcher, suspending
 * the caller until that task finishes.
 */
package app.change

import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ChangeContactsFragment.collectChangeContactsDelayed() {
    delay(100)
    withContext(Dispatchers.Main, ContactsPostTask(this, null) as suspend CoroutineScope.() -> Unit)
}
