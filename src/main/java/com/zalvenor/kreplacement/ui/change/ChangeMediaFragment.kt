/*
 * Runs a picker screen for one kind of media, chosen by loadType, that shows folders of files in a
 * four-column grid. On setup it starts loading the current selection for that type into
 * expendViewModel, builds the adapter, wires three buttons and shows a loading dialog until
 * refreshState is called. Selection state lives in the activity-scoped ChangeViewModel, so it is
 * shared with other screens of the same activity. Folder rows arrive through a collector launched
 * in initData on the view's lifecycle, which also fills totalCount and cachedItems.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import args.FragmentArgument

import app.change.ChangeMediaClickHandler
import app.change.ChangeMediaLifecycleCollector
import app.change.FileItemsToSelection
import app.change.MediaItemCallback

import com.zalvenor.kreplacement.databinding.FragmentSelectMediaBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.hncj.android.filemanager.model.FileItem
import app.model.ExpandableFileNode

import loading.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import utils.setClickListener

class ChangeMediaFragment : BaseFragment<FragmentSelectMediaBinding>() {

    private var pageIndex = 0

    /**
     * Set only through newInstance and read back through the fragment's arguments, so it must be
     * set before the fragment is shown.
     */
    private var loadType: Int by FragmentArgument

    lateinit var adapter: ChangeImageExpendAdapter

    val changeViewModel: ChangeViewModel by activityViewModel()
    val expendViewModel: ExpendViewModel by viewModel()

    /**
     * Filled in initView from loadType; any type outside 1 to 4 leaves it empty.
     */
    @JvmField var title = ""
    private val pending = arrayListOf<FileItem>()

    private val callback = MediaItemCallback(this)

    /**
     * Dismisses the loading dialog so it is not left showing after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    override fun initData() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed, even if the
        // fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch(block = ChangeMediaLifecycleCollector(this))
    }

    override fun initView() {
        dialog = LoadingDialog(requireActivity())

        // Runs on IO in the view model's scope, so it outlives view recreation; toList takes a
        // snapshot of the selected set at this moment.
        expendViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = FileItemsToSelection(expendViewModel, changeViewModel.selectionFor(loadType).value.toList()) as suspend CoroutineScope.() -> Unit
        )

        adapter = ChangeImageExpendAdapter(
            requireContext(), callback, loadType
        )
        binding.recyclerView.adapter = adapter
        // The span count of 4 must match the 4 returned for full-width rows below, or those rows
        // would not fill the width.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // item cells take one column, every other row spans the whole width
                override fun getSpanSize(position: Int): Int {
                    val type = adapter.getItemViewType(position)
                    return if (type == 1 || type == 2) 1 else 4
                }
            }.apply {
                // Caching spares a span walk on each lookup; it stays correct only while
                // getSpanSize depends on nothing but the item's view type.
                isSpanIndexCacheEnabled = true
                isSpanGroupIndexCacheEnabled = true
            }
        }
        // All three buttons share one handler class, told apart by the integer code.
        binding.btnBack.setClickListener(ChangeMediaClickHandler(this, 1))
        binding.btnAll.setClickListener(ChangeMediaClickHandler(this, 0))
        binding.btnNext.setClickListener(ChangeMediaClickHandler(this, 2))

        // Shown before the title is set; refreshState or onDestroy dismisses it.
        obtainDialog().showLoading("加载中", false)
        title = when (loadType) {
            1 -> "图片"
            2 -> "视频"
            3 -> "音频"
            4 -> "文档"
            else -> ""
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ) = FragmentSelectMediaBinding.inflate(inflater, group, false)

    /** The media type shown: 1 images, 2 videos, 3 audio, 4 documents. */
    val mediaType get() = loadType

    /** The number of files in the folders shown, for the title. */
    @JvmField var totalCount = 0

    /** Copies of the folder rows shown, to tell when every folder is selected. */
    @JvmField val cachedItems = ArrayList<ExpandableFileNode>()

    /** The folders have arrived: the loading dialog goes. */
    fun refreshState() = dismissDialog()

    companion object {
        /** The picker of media type [type]: 1 images, 2 videos, 3 audio, 4 documents. */
        fun newInstance(type: Int) = ChangeMediaFragment().apply { loadType = type }
    }
}
