/*
 * Marks every item of a received batch as successful, then signals the fragment's transfer manager
 * once, after the whole loop, so its listeners see all the items marked together.
 */
package app.callback

import app.transfer.TransferItem
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment

/**
 * Run once a batch of received items is stored. Kind 1: the contacts written to the address book
 * count as received, so the result and import screens list them.
 */
class CompleteCallback(private val kind: Int, private val fragment: TransferReceiveFragment, private val items: List<TransferItem>) : () -> Unit {
    override fun invoke() {
        for (item in items) {
            item.success = true
        }
        fragment.transferManager.notifyChanged()
    }
}
