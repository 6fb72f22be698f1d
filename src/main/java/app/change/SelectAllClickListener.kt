/*
 * Click handler for the select-all page whose fixed kind picks the action: kind 0 toggles the
 * whole selection, kind 1 finishes the host activity, and any other kind shows a loading dialog
 * and starts ChangeListLoader. All background work is launched in the view model's scope on the IO
 * dispatcher, so it outlives the fragment's view but is cancelled when the view model is cleared.
 */
package app.change

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding
import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlinx.coroutines.launch

/**
 * kind 0: select all / cancel all, kind 1: close the page, else: pack the selected files.
 */
class SelectAllClickListener(
    private val fragment: SelectAllFragment,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment) {
            when (kind) {
                0 -> {
                    // The button text picks the direction: if it equals the cancel label
                    // everything is deselected, otherwise all categories are selected; the label
                    // itself is not changed here.
                    val selectAll = (binding!! as FragmentSelectAllBinding).btnAll.text == "取消全选"
                    if (selectAll) {
                        val model = viewModel.value
                        model.viewModelScope.launch(Dispatchers.IO, block = DeselectAllTask(model, null))
                    } else {
                        val model = viewModel.value
                        model.viewModelScope.launch(Dispatchers.IO, block = SelectAllCategoriesTask(model, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
                1 -> requireActivity().finish()
                else -> {
                    // The dialog is shown before launching so it is up while the loader runs; the
                    // runner built with kind 1 goes to the loader as its callback.
                    obtainDialog().showLoading("文件打包中", false)
                    val model = viewModel.value
                    val context = requireContext()
                    val callback = SelectAllActionRunner(fragment, 1)
                    model.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ChangeListLoader(model, callback, context, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }
}
