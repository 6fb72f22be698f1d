/*
 * Runs the app-picker selection collector each time the fragment's lifecycle reaches CREATED, and
 * cancels it when the lifecycle drops below that state. The extension below wraps
 * AppSelectionCollector as a coroutine block.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun ChangeAppFragment.ChangeAppLifecycleCollector() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        appSelectionCollector()
    }
}

/** AppSelectionCollector run in the app picker's lifecycle block. */
@Suppress("UNCHECKED_CAST")
suspend fun ChangeAppFragment.appSelectionCollector() =
    coroutineScope { (AppSelectionCollector(this@appSelectionCollector, null) as suspend CoroutineScope.() -> Unit)(this) }
