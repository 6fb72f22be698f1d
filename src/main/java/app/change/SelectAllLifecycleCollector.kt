/*
 * Restarts SelectAllLaunchTask whenever the fragment's lifecycle is at least CREATED, and also
 * wraps that work as a suspend lambda that can be handed to a coroutine launch.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun SelectAllFragment.collectSelectAllLifecycle() {
    repeatOnLifecycle(Lifecycle.State.CREATED, SelectAllLaunchTask(this))
}

/** collectSelectAllLifecycle as SelectAllFragment starts it, a launch block. */
class SelectAllLifecycleCollector(private val fragment: SelectAllFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call returns only once repeatOnLifecycle does, at
     * DESTROYED or on cancellation.
     */
    override suspend fun invoke(p1: CoroutineScope) = fragment.collectSelectAllLifecycle()
}
