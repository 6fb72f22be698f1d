/*
 * Lists ApkItem rows for selection, with a letter side bar that jumps the list and floats a hint
 * beside the touched letter. initView seeds EditModeViewModel with the selection already held by
 * the activity-scoped ChangeViewModel. After that, each row tap toggles that item in
 * EditModeViewModel, and each button passes this fragment plus its own integer code to
 * ChangeAppClickHandler. initData starts ChangeAppLifecycleCollector in the view lifecycle scope.
 * The side bar callbacks read the lateinit adapter, so they need initView to have run first.
 */
package com.zalvenor.kreplacement.ui.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.change.ChangeAppClickHandler
import app.change.AlphabetIndexFactory.SECTION_LABELS
import app.change.ChangeAppLifecycleCollector
import app.filemanager.addDefaultDecoration
import app.filemanager.throttleClick
import sidebar.SideBarListener
import app.contacts.toLetterIndex
import applist.ApkItem
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChangeAppFragment : BaseFragment<FragmentSelectApkBinding>(), SideBarListener {

    /**
     * Both ChangeViewModel properties use the activity as owner with the default key, so they
     * resolve to one shared instance.
     */
    val changeViewModel: ChangeViewModel by viewModels({requireActivity()})
    private val secondChangeViewModel: ChangeViewModel by viewModels({requireActivity()})
    val editModeViewModel: EditModeViewModel by viewModels({requireActivity()})
    lateinit var adapter: ChangeApkAdapter
    /** The list's order: true shows the sort-up icon. */
    var sortAscending = true
    private val sideBarLabels by lazy { SECTION_LABELS }

    val transferViewModel: TransferViewModel by activityViewModel()

    fun requireBinding(): FragmentSelectApkBinding = binding!!

    override fun onSelectionChanged(y: Float, letter: String) {
        // Finds the first row whose app name maps to the touched letter; rows that are not ApkItem
        // never match.
        val position = adapter.currentList.indexOfFirst { entity ->
            entity is ApkItem && entity.app.name.toLetterIndex() == letter
        }
        // indexOfFirst returns -1 when nothing matches, so the list stays put while the hint below
        // still updates.
        if (position >= 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
        // Turns the side bar's y into an offset from the list's top; y 300 with the list at 120
        // puts the hint at 180.
        binding.sideHint.translationY = y - binding.recyclerView.y
        binding.sideHint.text = letter
        binding.sideHint.isVisible = true
    }

    override fun onTouchChanged(touching: Boolean) {
        if (!touching) {
            binding.sideHint.isVisible = false
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentSelectApkBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.btnAll.throttleClick {
            ChangeAppClickHandler(this, 0)(it)
        }

        // The committed selection is copied into the edit model before any row can be tapped, so
        // editing starts from it.
        editModeViewModel.selectedApps.value = changeViewModel.selectedApps.value
        // 初始化RecyclerView和Adapter
        adapter = ChangeApkAdapter(requireContext()) { item ->
            editModeViewModel.toggleSelection(item)
        }
        binding.recyclerView.apply { adapter = this@ChangeAppFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, rows that change on selection redraw in place instead of
            // animating.
            itemAnimator = null
        }
        binding.recyclerView.addDefaultDecoration { }

        binding.sideBar.setData(sideBarLabels)
        binding.sideBar.listener = this

        binding.btnBack.throttleClick {
            // Back to the select-all list, as the media picker's back does.
            ChangeAppClickHandler(this, 1)(it)
        }

        binding.btnNext.throttleClick {
            // 下一步跳转到筛选页面
            ChangeAppClickHandler(this, 2)(it)
        }

        // Each click builds a new ChangeAppClickHandler with this fragment and a code distinct
        // from the other buttons.
        binding.btnSort.throttleClick {
            ChangeAppClickHandler(this, 3)(it)
        }
    }

    override fun initData() {
        // The launched work is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ChangeAppLifecycleCollector()
        }
    }

    companion object {
        @JvmStatic
        fun requireBinding(fragment: ChangeAppFragment) = fragment.requireBinding()
    }
}
