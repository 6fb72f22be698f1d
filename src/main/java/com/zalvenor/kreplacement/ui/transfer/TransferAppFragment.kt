/*
 * Shows the apps that can be picked for a transfer in a four-column grid, with an A–Z side bar
 * that jumps to the matching title row. initView builds the adapter, grid and side bar, and
 * initData then starts TransferAppLifecycleCollector on the view lifecycle scope. Item taps go to
 * pickItem on the activity-scoped EditModeViewModel, so the selection outlives this fragment while
 * the activity lives. The companion accessors and the public lazy properties expose the private
 * loadType and view models to helper code.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import applist.TitleListItem
import args.FragmentArgument as ArgumentDelegate
import app.util.Dimens
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding
import com.zalvenor.kreplacement.ui.app.ApkAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.launch
import app.handlers.ActionDispatcher
import app.transfer.TransferAppLifecycleCollector
import app.transfer.pickItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sidebar.SideBarListener
import utils.setClickListener

class TransferAppFragment : BaseFragment<FragmentTransferContactsBinding>() ,SideBarListener{
    companion object {
        @JvmStatic
        fun editModeViewModelOf(fragment: TransferAppFragment) = fragment.editModeViewModel

        @JvmStatic
        fun loadTypeOf(fragment: TransferAppFragment) = fragment.loadType

        @JvmStatic
        fun editModeOwner(fragment: TransferAppFragment) = fragment.loadType

        /** The edit model, whose app set is the selected state the picker shows. */
        @JvmStatic
        fun getStateHolder(fragment: TransferAppFragment) = fragment.editModeViewModel
    }

    /**
     * Read from the fragment's arguments through the delegate; loadTypeOf and editModeOwner both
     * return this same value.
     */
    private var loadType: Int by ArgumentDelegate

    /**
     * Scoped to the activity by Koin, so every fragment of the same activity that asks for it gets
     * the same instance.
     */
    private val transferViewModel: TransferViewModel by activityViewModel()

    /**
     * Assigned in initView; getSpanSize and onSelectionChanged both read it, so neither may run
     * before initView.
     */
    lateinit var adapter : ApkAdapter
    private val editModeViewModel: EditModeViewModel by activityViewModel()

    // The models under the names the picker's collectors read them by.
    @JvmField
    val editModeViewModelLazy: Lazy<EditModeViewModel> = lazy { editModeViewModel }

    /**
     * Each read evaluates transferViewModel at once and wraps it in an already-initialized Lazy.
     */
    val viewModelLazy: Lazy<TransferViewModel> get() = lazyOf(transferViewModel)

    /**
     * Twenty-six one-letter strings, A to Z, built on first use and handed to the side bar.
     */
    private val sections by lazy {
        ('A'..'Z').map { it.toString() }
    }

    override fun initData() {
        // The launched coroutine is cancelled when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            TransferAppLifecycleCollector(this@TransferAppFragment).run()
        }
    }

      override fun initView() {
          binding.btnAll.setClickListener { ActionDispatcher(this, 18)(it) }
          adapter = ApkAdapter(requireContext()) { editModeViewModel.pickItem(it) }
          binding.recyclerView.adapter = adapter
          // With four spans and getSpanSize returning 1 or 4, five type-11 items in a row fill one
          // line with four and start the next line with the fifth, while a title item always takes
          // a line of its own.
          val layoutManager = GridLayoutManager(requireContext(), 4)
          layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
              override fun getSpanSize(position: Int): Int {
                  val type = adapter.getItemViewType(position)

                  // App entries take one cell, every other row spans the full width
                  return when (type) {
                      11, 12 -> 1
                      else -> 4
                  }
              }
          }
          // These caches save recomputing span positions while scrolling; they rely on getSpanSize
          // giving the same answer for the same position.
          layoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
          layoutManager.spanSizeLookup.isSpanGroupIndexCacheEnabled = true
          binding.recyclerView.layoutManager = layoutManager
          binding.sideBar.setLetters(sections)

          binding.sideBar.listener = this
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentTransferContactsBinding.inflate(inflater, container, false)
    }

    override fun onTouchChanged(touching: Boolean) {
        // The hint is hidden once the finger leaves the side bar.
        if (!touching) {
            binding.sideHint.visibility = View.GONE
        }
    }

    override fun onSelectionChanged(y: Float, letter: String?) {
        // Finds the first title row for the letter; a letter with no title gives -1, and the list
        // then does not scroll.
        val list = adapter.currentList.indexOfFirst { it is TitleListItem && it.letter == letter }
        // Offset 0 puts the title at the top. The cast holds because GridLayoutManager is a
        // subclass of LinearLayoutManager.
        if (list >=0){
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(list, 0)
        }

        // 显示提示字母
        binding.sideHint.apply {
            text = letter
            // Places the hint relative to the touch height: at density 3, y = 300 gives 300 - 99 =
            // 201 px.
            translationY = y - Dimens.dpToPx(this@TransferAppFragment, 33)
            visibility = View.VISIBLE
        }
    }
}
