/*
 * Shows media files of one load type in a four-column grid and turns checkbox changes on its rows
 * into selections on an edit-mode model scoped to the host activity. The transfer model comes from
 * the parent fragment and is exposed as transferViewModel for the collector started in initData.
 * initView creates the adapter that both the grid's span lookup and the check callbacks go
 * through.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import args.FragmentArgument
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileItemAdapter
import com.zalvenor.kreplacement.ui.main.BaseFragment
import app.filelist.AdapterCallback
import app.filelist.ContentItem
import app.filelist.ListItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.filemanager.ThrottledClicks
import app.handlers.ActionDispatcher
import app.transfer.TransferCompanion
import app.transfer.TransferMediaLifecycleCollector

class TransferMediaFragment : BaseFragment<FragmentTransferMediaBinding>(), AdapterCallback {

    /**
     * Scoped to the activity, so every fragment of that activity that asks the same way shares one
     * selection state with this grid.
     */
    val editModeViewModel: EditModeViewModel by viewModel(
        ownerProducer = { requireActivity() }
    )

    override fun onItemTapped(data: ListItem, position: Int) = Unit

    override fun onItemChecked(item: ListItem, isChecked: Boolean) {
        // Only content rows change the selection; checks on any other kind of list item are
        // ignored.
        if (item is ContentItem) {
            val fileItem = item.item
            if (isChecked) {
                // The load type argument travels with each select and deselect, so the model can
                // keep selections per load type.
                editModeViewModel.selectFile(fileItem, loadType)
            } else {
                editModeViewModel.deselectFile(fileItem, loadType)
            }
        }
    }

    companion object : TransferCompanion(20, 0)

    /**
     * Scoped to the parent fragment rather than this one, so children of the same parent that ask
     * this way get the same instance.
     */
    private val viewModel: TransferViewModel by viewModel(
        ownerProducer = { requireParentFragment() }
    )

    var loadType: Int by FragmentArgument

    lateinit var adapter: FileItemAdapter

    // The fragment's state under the names its collectors read it by.
    val transferViewModel get() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTransferMediaBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The fragment itself is the adapter's callback, which is how taps and checks reach
        // onItemTapped and onItemChecked.
        adapter = FileItemAdapter(this)
        binding.recyclerView.adapter = adapter

        // The four columns match the spans below: with a full-width row at position 0 and ten
        // one-column items after it, the items fill rows of 4, 4 and 2.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // view types 11 and 12 take one column, every other row spans the full width
                return when (adapter.getItemViewType(position)) {
                    11, 12 -> 1
                    else -> 4
                }
            }
        }.apply {
            // Cached span indexes assume a position's view type changes only when the adapter
            // reports a change.
            isSpanIndexCacheEnabled = true
            isSpanGroupIndexCacheEnabled = true
        }
        binding.recyclerView.layoutManager = layoutManager

        // The click goes through ThrottledClicks, so rapid repeated taps on the all button are not
        // all passed on.
        ThrottledClicks.setOnClick(binding.btnAll, {
            ActionDispatcher(this, 20)(it)
        })

    }

    override fun initData() {
        // Running in the view lifecycle scope, the collector is cancelled when the view is
        // destroyed and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            TransferMediaLifecycleCollector(this@TransferMediaFragment)
        }
    }

}
