/*
 * Builds the send screen's tabbed pager from a fixed page list, each entry a title and a factory.
 * FragmentStateAdapter calls a factory whenever it needs that page, so each call makes a new
 * fragment with its load type already set. TabLayoutMediator labels the tabs from the same list,
 * so titles and pages keep one order.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvenor.kreplacement.databinding.FragmentTransferPickerBinding
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment
import com.zalvenor.kreplacement.ui.main.BaseFragment

/**
 * The send screen's pages (FileListActivity): the storage analysis with its file categories, then the transfer
 * pickers, each with its load type as EditModeViewModel and TransferItem number them (0 apps, 1 images, 2 videos,
 * 3 audio, 4 contacts).
 * The pickers write their selection into the activity's EditModeViewModel, which the send button packs; the media
 * pages share this fragment's TransferViewModel.
 */
class TransferPickerFragment : BaseFragment<FragmentTransferPickerBinding>() {

    /**
     * Holds a factory rather than a fragment, because the adapter may drop a page and ask for it
     * again.
     */
    private class Page(val title: String, val create: () -> Fragment)

    /**
     * List order is tab order, but each picker's load type is set inside its factory, not taken
     * from its position, so page 1 gets 0.
     */
    private val pages = listOf(
        Page("文件") { FileAnalysisFragment() },
        Page("应用") { TransferAppFragment().apply { arguments = bundleOf("loadType" to 0) } },
        Page("图片") { TransferImageFragment().apply { arguments = bundleOf("loadType" to 1) } },
        Page("视频") { TransferMediaFragment().apply { loadType = 2 } },
        Page("音频") { TransferMediaFragment().apply { loadType = 3 } },
        Page("联系人") { TransferContactsFragment().apply { arguments = bundleOf("loadType" to 4) } },
    )

    /**
     * attachToParent is false because the fragment framework adds the view to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentTransferPickerBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int) = pages[position].create()
        }
        // The pages' lists scroll sideways-free; the tabs switch them.
        binding.viewPager.isUserInputEnabled = false
        // attach makes one tab per page and keeps tab and page selection in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pages[position].title
        }.attach()
    }

    override fun initData() {}
}
