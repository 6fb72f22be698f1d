package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the fragment's block every time its lifecycle reaches [Lifecycle.State.CREATED].
 */
fun ChangeRepeatCoroutine(
    fragment: ChangeFragment
): suspend CoroutineScope.() -> Unit = {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ChangeLifecycleBlock(2, null))
}

/** ChangeRepeatCoroutine as ChangeFragment starts it, a launch block. */
class ChangeRepeatCoroutine(private val fragment: ChangeFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = ChangeRepeatCoroutine(fragment)(p1)
}

/** The change tab's lifecycle block: it has nothing of the fragment to work on. */
class ChangeLifecycleBlock(kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}
