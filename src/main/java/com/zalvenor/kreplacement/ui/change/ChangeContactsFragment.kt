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
import app.filemanager.addDefaultDecoration
import app.filemanager.debounceClick
import app.handlers.ChangeSelectionCallback
import app.lambda.ContactEntry
import app.lambda.toLetterIndex
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileSelectFragment
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Lists contacts with a letter side bar. Selection goes through the activity-scoped edit-mode
 * model and is written back to the change model.
 */
class ChangeContactsFragment : BaseFragment<FragmentSelectApkBinding>(), ChangeSelectionCallback {
    private val changeViewModel: ChangeViewModel by viewModels({requireActivity()})
    /**
     * Same class, same activity owner and default key, so this resolves to the same instance as
     * changeViewModel.
     */
    private val secondChangeViewModel: ChangeViewModel by viewModels({requireActivity()})
    private val editModeViewModel: EditModeViewModel by viewModels({requireActivity()})
    private var isFirstLoad = true
    private lateinit var adapter: ContactsAdapter

    private val selectedItemsLiveData by lazy { SECTION_LABELS_ALT }

    override fun onLetterSelected(y: Float, letter: String) {
        // indexOfFirst gives -1 when no contact name maps to the letter. The list then stays put,
        // but the hint still shows.
        val position = adapter.currentList.indexOfFirst { entity ->
            entity is ContactEntry && entity.contact.name.toLetterIndex() == letter
        }
        if (position >= 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
        // Offset by the list's top so the hint sits beside the touched letter: y = 300 with the
        // list at 120 gives 180.
        binding.sideHint.translationY = y - binding.recyclerView.y
        binding.sideHint.text = letter
        binding.sideHint.isVisible = true
    }

    override fun onSideBarVisibilityChanged(visible: Boolean) {
        if (!visible) {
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
        binding.btnAll.debounceClick {
            editModeViewModel.handleEditModeAllClick(mutableSetOf<Long>().toMutableList())
        }
        // Seeds edit mode from the stored original selection on every view creation, before the
        // adapter exists.
        editModeViewModel.handleEditModeAllClick(changeViewModel.originalSelectedContactsLiveData.value.toMutableList())
        // 初始化RecyclerView和Adapter
        adapter = ContactsAdapter { item ->
            editModeViewModel.toggleSelection(item)
        }
        binding.recyclerView.apply {
            adapter = this@ChangeContactsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, re-submitted lists with new isSelected flags redraw without
            // change animations.
            itemAnimator = null
        }
        // Indents dividers by 40dp using the system density, not the app's own configuration: at
        // density 2.75 that is 110 px.
        binding.recyclerView.addDefaultDecoration { tx ->
            tx.marginStart = (40 * Resources.getSystem().displayMetrics.density).toInt()
        }
        binding.sideBar.setData(selectedItemsLiveData)
        binding.sideBar.listener = this

        binding.btnBack.debounceClick {
            // Finishes the whole activity rather than popping this destination.
            activity?.finish()
        }

        binding.btnNext.debounceClick {
            // 下一步跳转到筛选页面
            editModeViewModel.executeReplaceOperation(changeViewModel.originalSelectedContactsLiveData.value.toMutableList(), secondChangeViewModel.replacementSelectedContactsLiveData.value?.values?.toMutableList()?: mutableListOf()){
                // A missing mode counts as replace, and unknown values also map to tab 0.
                val position = when (requireArguments().getString(ContactsAdapter.REPLACE_MODE) ?:ContactsAdapter.REPLACE_MODE) {
                    ContactsAdapter.REPLACE_MODE -> 0 // 替换按钮索引
                    ContactsAdapter.MOVE_MODE -> 1    // 移动按钮索引
                    else -> 0
                }
                findNavController().navigate(R.id.action_changeFragment_to_fileSelectFragment, Bundle().apply {
                    putInt(FileSelectFragment.DEFAULT_TAB, position)
                    // The argument is forwarded unchanged. A missing mode stays null here even
                    // though the tab falls back to 0.
                    putString(ContactsAdapter.REPLACE_MODE,requireArguments().getString(ContactsAdapter.REPLACE_MODE))
                })
            }
        }

        binding.btnSort.debounceClick {
            showSortPopupWindow(it, adapter, changeViewModel, editModeViewModel, TXL_SORT_OPTIONS)
        }

    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Nothing shows until all three sources have emitted. Contacts are matched by id, and
            // a null id set selects none.
            changeViewModel.contactsSflw
                .combine(editModeViewModel.isEditModeLiveData.asFlow()) { contacts, isEdit ->
                    contacts to isEdit
                }
                .combine(editModeViewModel.selectedContactsOriginalLiveData.asFlow()) { (contacts, isEdit), selectedIds ->
                    Triple(
                        contacts.map { it.copy(isSelected = if (isEdit) selectedIds?.contains(it.contact.id)==true else false) },
                        isEdit,
                        selectedIds
                    )
                }
                .collect { (updatedList, isEdit, _) ->
                    adapter.submitList(updatedList) {
                        // isFirstLoad 只影响滚动，不做其他逻辑
                        if (isFirstLoad && adapter.itemCount > 0) {
                            // This runs after the list is committed, so itemCount is current. The
                            // scroll happens only once, on the first non-empty list.
                            binding.recyclerView.smoothScrollToPosition(0)
                            isFirstLoad = false
                        }

                        // 只有在编辑模式下才更新 selectedContactsOriginalLiveData
                        if (isEdit) {
                            val selectedApp = adapter.getSelectedItems()
                            // Every selected adapter item must be a ContactEntry, or the cast
                            // throws.
                            editModeViewModel.setSelectedContacts(selectedApp.map { it as ContactEntry}, changeViewModel.selectedContactsOriginalLiveData)
                        }
                    }
                }
        }

    }
}
