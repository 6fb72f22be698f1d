package app.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.change.SelectAllFragment

internal suspend fun SelectAllFragment.collectSelectAllLifecycle() {
    // SelectAllLaunchTask restarts each time the lifecycle reaches CREATED and is cancelled below
    // it.
    repeatOnLifecycle(Lifecycle.State.CREATED, SelectAllLaunchTask(this))
}
