/*
 * Runs a fragment action by index: 0 and 1 set the view model's shouldShowAd flag, and any other
 * index opens RecordListActivity.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.ui.transfer.TransferFragment

class TransferFragmentAction(
    private val fragment: TransferFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // The view model must be a TabSwitchInsertAdViewModel, or the cast throws
            // ClassCastException.
            0 -> (fragment.viewModel.value as TabSwitchInsertAdViewModel).shouldShowAd = true
            1 -> (fragment.viewModel.value as TabSwitchInsertAdViewModel).shouldShowAd = true
            else -> RecordListActivity.start(
                0,
                fragment.requireContext(),
            )
        }
    }
}
