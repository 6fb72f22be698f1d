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
import app.filemanager.addDefaultDecoration
import app.filemanager.debounceClick
import app.handlers.ChangeSelectionCallback
import app.lambda.toLetterIndex
import applist.ApkItem
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.files.FileSelectFragment
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Lists apps with a letter side bar. Selection goes through the activity-scoped edit-mode model
 * and is written back to the change model.
 */
class ChangeAppFragment : BaseFragment<FragmentSelectApkBinding>(), ChangeSelectionCallback {

    private val changeViewModel: ChangeViewModel by viewModels({requireActivity()})
    /**
     * Same class, same activity owner and default key, so this resolves to the same instance as
     * changeViewModel.
     */
    private val secondChangeViewModel: ChangeViewModel by viewModels({requireActivity()})
    private val editModeViewModel: EditModeViewModel by viewModels({requireActivity()})
    private lateinit var adapter: ChangeApkAdapter
    private var isFirstLoad = true
    private val selectedItemsLiveData by lazy { SECTION_LABELS }

    override fun onLetterSelected(y: Float, letter: String) {
        // indexOfFirst gives -1 when no app name maps to the letter. The list then stays put, but
        // the hint still shows.
        val position = adapter.currentList.indexOfFirst { entity ->
            entity is ApkItem && entity.app.name.toLetterIndex() == letter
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
        // attachToRoot is false because the fragment host adds the view itself.
        return FragmentSelectApkBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.btnAll.debounceClick {
            editModeViewModel.handleEditModeAllClick(mutableSetOf<Long>().toMutableList())
        }

        // Seeds edit mode from the stored original selection on every view creation, before the
        // adapter exists.
        editModeViewModel.handleEditModeAllClick(changeViewModel.originalSelectedAppsLiveData.value.toMutableList())
        // 初始化RecyclerView和Adapter
        adapter = ChangeApkAdapter(requireContext()) { item ->
            editModeViewModel.toggleSelection(item)
        }
        binding.recyclerView.apply { adapter = this@ChangeAppFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, each re-submitted list with new isSelected flags redraws
            // without change animations.
            itemAnimator = null
        }
        binding.recyclerView.addDefaultDecoration { }

        binding.sideBar.setData(selectedItemsLiveData)
        binding.sideBar.listener = this

        binding.btnBack.debounceClick {
            // Finishes the whole activity rather than popping this destination.
            activity?.finish()
        }

        binding.btnNext.debounceClick {
            // 下一步跳转到筛选页面
            editModeViewModel.executeReplaceOperation(changeViewModel.originalSelectedAppsLiveData.value.toMutableList(), secondChangeViewModel.replacementSelectedAppsLiveData.value?.values?.toMutableList()?: mutableListOf()){
                // A missing mode counts as replace, and unknown values also map to tab 0.
                val position = when (requireArguments().getString(ContactsAdapter.REPLACE_MODE) ?:ContactsAdapter.REPLACE_MODE) {
                    ContactsAdapter.REPLACE_MODE -> 0 // 替换按钮索引
                    ContactsAdapter.MOVE_MODE -> 1    // 移动按钮索引
                    else -> 0
                }
                findNavController().navigate(R.id.action_changeFragment_to_fileSelectFragment, Bundle().apply {
                    putInt(FileSelectFragment.DEFAULT_TAB, position)
                    // The forwarded mode is REPLACE only when the argument equals
                    // CHANGE_CONTACTS_MODE. Anything else, including null, forwards MOVE_MODE, so
                    // it can disagree with the tab index above.
                    putString(ContactsAdapter.REPLACE_MODE,if(requireArguments().getString(ContactsAdapter.REPLACE_MODE)==ChangeFragment.CHANGE_CONTACTS_MODE){
                        ContactsAdapter.REPLACE_MODE
                    }else ContactsAdapter.MOVE_MODE)
                })
            }
        }

        binding.btnSort.debounceClick {
            showSortPopupWindow(it, adapter, changeViewModel, editModeViewModel, sortOptions = TXL_SORT_OPTIONS)
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits until all three sources have emitted, so the list stays empty until
            // each LiveData holds a value. Apps are matched by name, and outside edit mode every
            // flag is cleared.
            changeViewModel.apksSflw.combine(editModeViewModel.isEditModeLiveData.asFlow()) { apkItems, isEdit ->
                apkItems to isEdit
            }.combine(editModeViewModel.selectedOriginalIdSetLiveData.asFlow()) { (apkItems, isEdit), selectedIds ->
                Triple(
                    apkItems.map { it.copy(isSelected = if (isEdit) selectedIds.contains(it.app.name) else false) },
                    isEdit,
                    selectedIds
                )
            }.collect { (updatedList, isEdit, _) ->
                adapter.submitList(updatedList) {
                    // isFirstLoad 只影响滚动，不做其他逻辑
                    if (isFirstLoad && adapter.itemCount > 0) {
                        // This runs in the commit callback, so itemCount is the new list's size.
                        // The scroll happens once, on the first non-empty list.
                        binding.recyclerView.smoothScrollToPosition(0)
                        isFirstLoad = false
                    }

                    // 只有在编辑模式下才更新 selectedAppsOriginalLiveData
                    if (isEdit) {
                        val selectedApp = adapter.getSelectedItems()
                        // Every selected adapter item must be an ApkItem, or the cast throws.
                        editModeViewModel.setSelectedApps(selectedApp.map { it as ApkItem }, changeViewModel.selectedAppsOriginalLiveData)
                    }
                }
            }
        }
    }

}
