package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.user.UserFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Runs the block each time the fragment reaches the CREATED state
suspend fun UserFragment.repeatWhileCreated() {
    // Suspends the caller until the fragment is destroyed, restarting the block on each return to
    // CREATED.
    repeatOnLifecycle(Lifecycle.State.CREATED, LifecycleRepeatBlock(2))
}

/** The function above as the coroutine block UserFragment.initData launches (`new UserFragmentLifecycleCoroutine(this, null)`). */
class UserFragmentLifecycleCoroutine(private val fragment: UserFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: UserFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = fragment.repeatWhileCreated()
}
