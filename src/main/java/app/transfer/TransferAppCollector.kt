/*
 * Collects the view model's appList and hands each list to an AppListCollector for the same
 * fragment.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TransferAppCollector(private val fragment: TransferAppFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an older list once a newer one arrives.
        fragment.viewModelLazy.value.appList.collectLatest(AppListCollector(fragment))
    }
}
