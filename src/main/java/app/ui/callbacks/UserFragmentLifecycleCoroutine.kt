package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.user.UserFragment

// Runs the block each time the fragment reaches the CREATED state
suspend fun UserFragment.UserFragmentLifecycleCoroutine() {
    // Suspends the caller until the fragment is destroyed, restarting the block on each return to
    // CREATED.
    repeatOnLifecycle(Lifecycle.State.CREATED, LifecycleRepeatBlock(2))
}
