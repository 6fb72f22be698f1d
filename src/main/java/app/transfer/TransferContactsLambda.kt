package app.transfer

import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lambdas of TransferContactsFragment.
 *
 * - kind 0: updates the contacts list on the main thread.
 * - other kinds: hands the adapter's current list to the edit mode view model.
 */
internal class TransferContactsLambda(
    private val kind: Int,
    private val fragment: TransferContactsFragment
) {
    operator fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // Unchecked cast: a non-List argument fails here, before anything is launched.
                val list = arg as List<Any>
                // Launched in the view's lifecycle scope, so the update is cancelled if the view
                // is destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope
                    .launch(Dispatchers.Main) { contactsListUpdate(fragment, list) }
            }
            else -> {
                // Selects the adapter's contacts in the edit mode view model (or clears them when all are).
                TransferContactsFragment.editModeViewModel(fragment)
                    .toggleAllContacts(
                        TransferContactsFragment.itemCategory(fragment),
                        fragment.adapter.currentList
                    )
            }
        }
    }
}
