/*
 * Runs the media selection collector while the fragment's lifecycle is at least CREATED, and
 * restarts it on each return.
 */
package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment

suspend fun ChangeMediaFragment.ChangeMediaLifecycleCollector() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        mediaSelectionCollector()
    }
}
