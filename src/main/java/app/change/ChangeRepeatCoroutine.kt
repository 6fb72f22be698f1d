package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the fragment's block every time its lifecycle reaches [Lifecycle.State.CREATED].
 */
fun ChangeRepeatCoroutine(
    fragment: ChangeFragment
): suspend CoroutineScope.() -> Unit = {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ChangeLifecycleBlock(2, null))
}
