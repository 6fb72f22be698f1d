/*
 * Handles one contacts-picker action chosen by its code. Code 0 takes the argument as a new list
 * and applies it on the main thread through ContactsListUpdate. Any other code takes the argument
 * as the clicked View and goes to onClick.
 */
package app.change

import kotlinx.coroutines.CoroutineScope
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import com.zalvenor.kreplacement.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.contacts.ContactInfo
import com.zalvenor.kreplacement.ui.change.ChangeViewModel

class ContactsClickAction(
    private val fragment: ChangeContactsFragment,
    private val action: Int
) : (Any?) -> Unit {

    fun onClick(view: View) {
        when (action) {
            // Code 1 toggles every contact in the adapter's current list.
            1 -> {
                fragment.editModeViewModel.toggleAllContacts(
                    4, fragment.adapter.currentList
                )
            }
            2 -> fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            3 -> {
                val model = fragment.changeViewModel
                // The cast throws if the selection value is not a Set.
                val selected = (fragment.editModeViewModel.selectedContacts.value as Set<*>).toList()
                // The save runs in the view model's scope, not the fragment's, so leaving the
                // screen on the next line does not tie it to this fragment's lifecycle.
                model.viewModelScope.launch(Dispatchers.IO) { SaveSelection(model, selected)() }
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }
            else -> {
                // Other codes flip the sort order. The icon is updated to match, and the shown
                // list is simply reversed rather than re-sorted, so two flips restore the original
                // order.
                fragment.sortAscending = !fragment.sortAscending
                (fragment.binding!! as FragmentSelectApkBinding).iconSort.setImageResource(
                    if (fragment.sortAscending) {
                        R.drawable.icon_sort_up
                    } else {
                        R.drawable.icon_sort_down
                    }
                )
                val adapter = fragment.adapter
                adapter.submitList(
                    adapter.currentList.reversed()
                )
                // This runs in the view lifecycle scope, so it is cancelled if the fragment's view
                // is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    ContactsSortTask(fragment)()
                }
            }
        }
    }

    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                val list = arg as List<*>
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    (ContactsListUpdate(fragment, list, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            else -> onClick(arg as View)
        }
    }
}

/** The contacts picker's "next": [selected] becomes the contacts selection of the change model. */
class SaveSelection(private val model: ChangeViewModel, private val selected: List<*>) {
    suspend operator fun invoke() {
        // Entries that are not ContactInfo are dropped, and duplicates collapse in the set.
        model.selectedContacts.value = selected.filterIsInstance<ContactInfo>().toSet()
    }
}

/** After a sort: ChangeContactsDelayedCollector brings the list back to its top. */
class ContactsSortTask(private val fragment: ChangeContactsFragment) {
    suspend operator fun invoke() = fragment.collectChangeContactsDelayed()
}
