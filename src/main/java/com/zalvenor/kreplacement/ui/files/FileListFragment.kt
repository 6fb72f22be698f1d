package com.zalvenor.kreplacement.ui.files

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.change.OwnerProducer
import app.change.ViewModelLoader
import com.zalvenor.kreplacement.databinding.FragmentRecyclerViewBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import app.filelist.AdapterCallback
import app.filelist.ContentItem
import app.filelist.ListItem
import args.FragmentArgument

/**
 * Grid of file items. Checking an item adds it to the edit-mode view model under this fragment's
 * load type, and unchecking removes it.
 */
class FileListFragment : BaseFragment<FragmentRecyclerViewBinding>(), AdapterCallback {
    override fun onItemTapped(data: ListItem, position: Int) {

    }

    override fun onItemChecked(item: ListItem?, selected: Boolean) {
        // Only ContentItem entries carry a file; null and other item kinds are ignored.
        if (item is ContentItem) {
            val file = item.item
            if (selected) {
                viewModel.addEntity(file, loadType)
            } else {
                viewModel.removeEntity(file, loadType)
            }
        }
    }

    private var loadType: Int by FragmentArgument
    private val viewModel: EditModeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLoader(this, OwnerProducer(this, 12), 12).invoke() as EditModeViewModel
    }

    /**
     * Assigned in initView; the span lookup below reads it, so it must exist before the grid lays
     * out.
     */
    private lateinit var adapter: FileItemAdapter
    override fun initView() {
        adapter = FileItemAdapter(this)
        binding!!.recyclerView.adapter = adapter

        // Four columns per row, which matches the 1 and 4 returned by the span lookup.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // items of view type 11 take one column, all others the whole row
                return if (adapter.getItemViewType(position) == 11) 1 else 4
            }
        }
        // The span caches skip rescanning from the top of the list on each layout. They rely on
        // getSpanSize depending only on the item at that position.
        spanSizeLookup.isSpanIndexCacheEnabled = true
        spanSizeLookup.isSpanGroupIndexCacheEnabled = true
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        binding!!.recyclerView.layoutManager = gridLayoutManager

        val decoration = FileItemDecoration(requireContext(), adapter)
        binding!!.recyclerView.addItemDecoration(decoration)
    }

    override fun initData() {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return FragmentRecyclerViewBinding.inflate(inflater, container)
    }

    companion object
}
