/*
 * Shows one category's files, picked by loadType, in a four-column grid with a title row per
 * parent folder, and keeps the checkboxes in step with the EditModeViewModel's selection for that
 * type. initView builds the adapter that initData reads, so it has to run first. initData loads
 * the files on the IO dispatcher, stores the folder groups in the static
 * BaseFileItemAdapter.groupedItems, submits a flat list and redraws on each selection change. File
 * checks go back to selectFile or deselectFile, and title taps start a group update on the IO
 * dispatcher.
 */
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
import app.filelist.GroupItem
import app.filelist.UpdateGroupSelection
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import filedata.categoryFiles
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import repository.ExpendRepository
import app.filelist.ListItem
import args.FragmentArgument

class FileListFragment : BaseFragment<FragmentRecyclerViewBinding>(), AdapterCallback {
    override fun onItemTapped(data: ListItem, position: Int) {
        // A folder title selects (state 1) or clears all of its files.
        if (data is GroupItem) {
            // The task gets the static groups filled in initData, the folder title and the load
            // type. Its last argument is true only when the tapped row is at adapter position 1.
            val update = UpdateGroupSelection(BaseFileItemAdapter.groupedItems, data.title, viewModel, loadType, position == 1)
            viewModel.viewModelScope.launch(Dispatchers.IO, block = update as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onItemChecked(item: ListItem?, selected: Boolean) {
        if (item is ContentItem) {
            val file = item.item
            if (selected) {
                viewModel.selectFile(file, loadType)
            } else {
                viewModel.deselectFile(file, loadType)
            }
        }
    }

    private var loadType: Int by FragmentArgument
    /**
     * Created on first use without locking, so it must first be read on one thread.
     */
    private val viewModel: EditModeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLoader(this, OwnerProducer(this, 12), 12).invoke() as EditModeViewModel
    }

    private lateinit var adapter: FileItemAdapter
    override fun initView() {
        adapter = FileItemAdapter(this)
        binding!!.recyclerView.adapter = adapter

        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // images and videos (view types 11 and 12) take one column, all others the whole row
                return if (adapter.getItemViewType(position) in 11..12) 1 else 4
            }
        }
        // These caches hold only because getSpanSize depends on nothing but the item at the
        // position.
        spanSizeLookup.isSpanIndexCacheEnabled = true
        spanSizeLookup.isSpanGroupIndexCacheEnabled = true
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        binding!!.recyclerView.layoutManager = gridLayoutManager

        val decoration = FileItemDecoration(requireContext(), adapter)
        binding!!.recyclerView.addItemDecoration(decoration)
    }

    override fun initData() {
        // The category's files under a title per folder; then the selection of this load type is shown as it changes.
        viewLifecycleOwner.lifecycleScope.launch {
            val files = withContext(Dispatchers.IO) { get<ExpendRepository>().categoryFiles(loadType) }
            // Keyed by the folder's bare name, so /a/DCIM/x.jpg and /b/DCIM/y.jpg share one DCIM
            // title. groupBy keeps the order in which each name is first met.
            val folders = files.groupBy { File(it.path).parentFile?.name.orEmpty() }
            // The map is static, so it is emptied before refilling, and whichever load finishes
            // last decides its contents.
            BaseFileItemAdapter.groupedItems.clear()
            BaseFileItemAdapter.groupedItems.putAll(folders)
            // Folder A with a1 and a2 and folder B with b1 become [title A, a1, a2, title B, b1].
            adapter.submitList(folders.flatMap { (folder, files) -> listOf(GroupItem(folder)) + files.map(::ContentItem) })
            viewModel.getFlowByType(loadType).collect { selected ->
                adapter.selectedItems.clear()
                adapter.selectedItems.addAll(selected as Set<*>)
                adapter.selectedTitles.clear()
                // A title counts as chosen only when all its files are selected, so a folder of
                // three with two selected stays out.
                adapter.selectedTitles.addAll(folders.filterValues { selected.containsAll(it) }.keys)
                // Every row is rebound with payload 101 on each emission, since any file's change
                // can alter its folder title's state.
                adapter.notifyItemRangeChanged(0, adapter.itemCount, 101)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return FragmentRecyclerViewBinding.inflate(inflater, container)
    }

    companion object
}
