package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment

suspend fun ChangeAppFragment.ChangeAppLifecycleCollector() {
    // Starts appSelectionCollector on reaching CREATED and cancels it when the lifecycle drops
    // below that state.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        appSelectionCollector()
    }
}
