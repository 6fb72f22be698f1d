/*
 * Turns taps in the media picker into actions, picked by the kind code fixed at construction. Kind
 * 0 selects or clears all shown entries, and kind 1 pops the back stack. Any other kind hands the
 * chosen files to the change model and then pops back. The background work runs on IO coroutines
 * in the view models' scopes.
 */
package app.change

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeMediaClickHandler(
    private val fragment: ChangeMediaFragment,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val expendModel = fragment.expendViewModel
                val adapter = fragment.adapter
                val current = adapter.currentList
                // When everything is already selected, the tap clears the selection; otherwise it
                // selects the adapter's current entries.
                if (expendModel.allSelected) {
                    expendModel.viewModelScope.launch(Dispatchers.IO) {
                        (app.change.ClearExpendSelection(expendModel, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                } else {
                    expendModel.viewModelScope.launch(Dispatchers.IO) {
                        (app.change.ExpendSelectionUpdate(expendModel, current, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                }
            }
            1 -> {
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }
            else -> {
                val changeVm = fragment.changeViewModel
                // Group rows are folders, so they are dropped and only leaf file entries reach the
                // task; each leaf must carry a non-null fileItem.
                val treeNodes = fragment.expendViewModel.selectedFlow.value
                    .filter { !it.isGroup }
                    .map { it.fileItem!! }
                val location = fragment.mediaType
                changeVm.viewModelScope.launch(Dispatchers.IO) {
                    (app.change.SelectItemsTask(changeVm, location, treeNodes, null) as suspend CoroutineScope.() -> Unit)(this)
                }
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }
    }
}
