/*
 * Shows a four-column grid of transfer media: group headers and other rows span the full width,
 * and view types 11 and 12 take one cell each. initData starts a TransferImageRepeatCoroutine on
 * the view lifecycle scope. initView wires the adapter, the grid and the "all" button. Tapping a
 * GroupItem launches UpdateGroupSelection on the IO dispatcher over transferViewModel.dateGroups.
 * Checking or unchecking a ContentItem selects or deselects it in EditModeViewModel. Both paths
 * key the selection by loadType.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.change.FragmentActivityProvider
import change.SharedViewModelFactory
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileItemAdapter
import com.zalvenor.kreplacement.ui.main.BaseFragment
import args.FragmentArgument as ArgumentDelegate
import app.filelist.AdapterCallback
import app.filelist.ContentItem
import app.filelist.GroupItem
import app.filelist.ListItem
import app.filelist.UpdateGroupSelection
import app.handlers.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.transfer.TransferCompanion
import kotlinx.coroutines.launch
import app.transfer.TransferImageRepeatCoroutine
import app.filemanager.ThrottledClicks

class TransferImageFragment : BaseFragment<FragmentTransferMediaBinding>(), AdapterCallback {

    val loadType: Int by ArgumentDelegate
    lateinit var adapter: FileItemAdapter
    val transferViewModel: TransferViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        SharedViewModelFactory(this, FragmentActivityProvider(this, 22), 22)
    )
    val editModeViewModel: EditModeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        SharedViewModelFactory(this, FragmentActivityProvider(this, 23), 23)
    )

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch(block = TransferImageRepeatCoroutine(this))
    }

    override fun initView() {
        adapter = FileItemAdapter(this)
        // fileAdapter mirrors the same instance, so code reading that field sees the adapter bound
        // here.
        fileAdapter = adapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setLayoutManager(
            GridLayoutManager(requireContext(), 4)
                .apply {
                    // View types 11 and 12 take one column, all others span the full row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Example: four type-11 items fill one row at span 1 each, while a
                            // group header returns 4 and occupies a row alone.
                            val itemViewType = adapter.getItemViewType(position)
                            return if (itemViewType == 11 || itemViewType == 12) {
                                1
                            } else {
                                4
                            }
                        }
                    }.apply {
                        // Caching is consistent because getSpanSize depends only on the view type
                        // at each position.
                        setSpanIndexCacheEnabled(true)
                        setSpanGroupIndexCacheEnabled(true)
                    }
                }
        )
        // The "all" button goes through the throttled click helper to ActionDispatcher with index
        // 19.
        ThrottledClicks.setOnClick(binding.btnAll, ActionDispatcher(this, 19))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentTransferMediaBinding.inflate(inflater, parent, false)
    }

    /**
     * Only group rows react; other rows are ignored. The last flag passed to UpdateGroupSelection
     * is true only when the tapped position is 1.
     */
    override fun onItemTapped(data: ListItem, position: Int) {
        if (data is GroupItem) {
            val model = editModeViewModel
            // Launched in the edit-mode view model's scope on IO, so the update is not cancelled
            // when the fragment's view is destroyed.
            model.viewModelScope.launch(
                Dispatchers.IO,
                block = UpdateGroupSelection(
                    transferViewModel.dateGroups, data.title,
                    model, loadType, position == 1
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * A null item or any non-ContentItem is ignored; the check state decides between selectFile
     * and deselectFile with the same loadType.
     */
    override fun onItemChecked(listItem: ListItem?, isChecked: Boolean) {
        if (listItem is ContentItem) {
            if (isChecked) {
                editModeViewModel.selectFile(
                    listItem.item,
                    loadType
                )
            } else {
                editModeViewModel.deselectFile(
                    listItem.item,
                    loadType
                )
            }
        }
    }

    companion object : TransferCompanion(19, 0)

    // The fragment's state under the names its collectors read it by.
    @JvmField
    var fileAdapter: FileItemAdapter? = null
}
