/*
 * Runs InstallLaunchCoroutine each time the activity reaches STARTED; repeatOnLifecycle cancels it
 * below STARTED and returns only once the lifecycle is destroyed.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.transfer.InstallActivity

internal class InstallActivityLifecycleLambda(private val activity: InstallActivity) {
    suspend operator fun invoke(){
        activity.repeatOnLifecycle(  Lifecycle.State.STARTED, InstallLaunchCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
