/*
 * Collects the state holder's selectedState and passes each value to an AppSelectionLambda for the
 * fragment.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class TransferAppStateCollector(private val fragment: TransferAppFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // asStateFlow gives a read-only view; collectLatest drops work on an older value when a
        // new one comes.
        TransferAppFragment.getStateHolder(fragment).selectedState.asStateFlow().collectLatest(AppSelectionLambda(fragment))
    }
}
