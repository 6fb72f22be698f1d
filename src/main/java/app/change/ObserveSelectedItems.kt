package app.change

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class ObserveSelectedItems(private val fragment: ChangeContactsFragment) {
    suspend operator fun invoke() {
        // Collection starts after 200 ms, and the StateFlow then delivers its current value first.
        delay(200L)
        fragment.editModeViewModel.selectedFlow.asStateFlow()
            .collectLatest { selected -> SelectedItemsCollector(fragment)(selected) }
    }
}
