/*
 * Lists ContactEntry rows for selection, with a letter side bar that scrolls to the first matching
 * contact and floats a hint beside the touched letter. initView copies the activity-scoped
 * ChangeViewModel's selected contacts into EditModeViewModel. Each row tap then toggles that
 * contact there. Each button passes this fragment and a distinct integer code to
 * ContactsClickAction. initData runs collectChangeContactsState in the view lifecycle scope. The
 * side bar callbacks read the lateinit adapter, so initView must have run before they fire.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.res.Resources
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
import app.change.AlphabetIndexFactory.SECTION_LABELS_ALT
import app.change.ContactsClickAction
import app.change.collectChangeContactsState
import app.filemanager.addDefaultDecoration
import app.filemanager.throttleClick
import sidebar.SideBarListener
import app.contacts.ContactEntry
import app.contacts.toLetterIndex
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChangeContactsFragment : BaseFragment<FragmentSelectApkBinding>(), SideBarListener {
    /**
     * Both ChangeViewModel properties use the activity as owner with the default key, so they
     * share one instance with other fragments of that activity.
     */
    val changeViewModel: ChangeViewModel by viewModels({requireActivity()})
    private val secondChangeViewModel: ChangeViewModel by viewModels({requireActivity()})
    val editModeViewModel: EditModeViewModel by viewModels({requireActivity()})
    private var isFirstLoad = true
    lateinit var adapter: ContactsAdapter

    private val sideBarLabels by lazy { SECTION_LABELS_ALT }

    @JvmField var sortAscending = true
    /**
     * Keeps the Koin delegate itself as a Lazy field; the TransferViewModel is only resolved when
     * value is first read.
     */
    @JvmField val transferViewModel: Lazy<TransferViewModel> = activityViewModel()

    fun requireBinding(): FragmentSelectApkBinding = binding!!

    override fun onSelectionChanged(y: Float, letter: String) {
        // Only ContactEntry rows can match, and the first whose contact name maps to the letter
        // wins; -1 skips the scroll.
        val position = adapter.currentList.indexOfFirst { entity ->
            entity is ContactEntry && entity.contact.name.toLetterIndex() == letter
        }
        if (position >= 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
        // Places the hint at the touch height relative to the list; y 300 with the list at 120
        // gives 180.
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
        // 全选按钮点击事件
        binding.btnAll.throttleClick {
            ContactsClickAction(this, 1)(it)
        }
        // Edits start from the selection already committed in ChangeViewModel.
        editModeViewModel.selectedContacts.value = changeViewModel.selectedContacts.value
        // 初始化RecyclerView和Adapter
        adapter = ContactsAdapter { item ->
            editModeViewModel.toggleSelection(item)
        }
        binding.recyclerView.apply {
            adapter = this@ChangeContactsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
        }
        binding.recyclerView.addDefaultDecoration { tx ->
            tx.marginStart = (40 * Resources.getSystem().displayMetrics.density).toInt()
        }
        binding.sideBar.setData(sideBarLabels)
        binding.sideBar.listener = this

        binding.btnBack.throttleClick {
            // Back to the select-all list, as the media picker's back does.
            ContactsClickAction(this, 2)(it)
        }

        binding.btnNext.throttleClick {
            // 下一步跳转到筛选页面
            ContactsClickAction(this, 3)(it)
        }

        binding.btnSort.throttleClick {
            // Each click creates a new ContactsClickAction carrying this fragment and a code that
            // differs from the other buttons'.
            ContactsClickAction(this, 4)(it)
        }

    }

    override fun initData() {
        // Collection runs in the view lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectChangeContactsState()
        }

    }

    companion object {
        @JvmStatic
        fun requireBinding(fragment: ChangeContactsFragment) = fragment.requireBinding()
    }
}
