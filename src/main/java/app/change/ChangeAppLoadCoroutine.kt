/*
 * Waits 100 milliseconds, then runs ChangeAppLayoutPost for the given fragment on the main
 * dispatcher, inside that context's coroutine scope.
 */
package app.change

import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ChangeAppLoadCoroutine(fragment: ChangeAppFragment) {
    delay(100)
    withContext(Dispatchers.Main) {
        (ChangeAppLayoutPost(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
