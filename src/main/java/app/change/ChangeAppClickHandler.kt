/*
 * Turns taps in the app picker into actions, picked by the kind code fixed at construction. Kind 0
 * toggles every listed app in the edit-mode model, and kind 1 pops the back stack. Kind 2 hands
 * the selected apps to the change model on an IO coroutine and then pops back. Any other kind
 * flips the sort order.
 */
package app.change

import kotlinx.coroutines.CoroutineScope
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import com.zalvenor.kreplacement.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeAppClickHandler(
    private val fragment: ChangeAppFragment,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val editModel = fragment.editModeViewModel
                val current = fragment.adapter.currentList
                editModel.toggleAllApps(0, current)
            }
            1 -> {
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }
            2 -> {
                val changeVm = fragment.changeViewModel
                // Copies the current selection into a list before launching, so the background
                // task gets a fixed snapshot.
                val list = (fragment.editModeViewModel.selectedApps.value as Set<*>).toList()
                changeVm.viewModelScope.launch(Dispatchers.IO) {
                    (app.change.SelectContactsTask(changeVm, list, null) as suspend CoroutineScope.() -> Unit)(this)
                }
                // Pops right after launching, without waiting for the task; the work runs in the
                // view model's scope, so it is not tied to this fragment's view.
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }
            else -> {
                fragment.sortAscending = !fragment.sortAscending
                val binding = fragment.binding!! as FragmentSelectApkBinding
                val icon = if (fragment.sortAscending) R.drawable.icon_sort_up else R.drawable.icon_sort_down
                binding.iconSort.setImageResource(icon)

                val adapter = fragment.adapter
                // Reversing the shown list flips its order without re-sorting, so [A, B, C]
                // becomes [C, B, A], matching the arrow icon set just above.
                val sorted = adapter.currentList.reversed()
                adapter.submitList(sorted)
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    app.change.ChangeAppLoadCoroutine(fragment)
                }
            }
        }
    }
}
