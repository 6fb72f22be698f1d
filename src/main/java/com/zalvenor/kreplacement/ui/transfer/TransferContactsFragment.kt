/*
 * Lists the contacts that can be picked for a transfer in a single-column list with dividers, plus
 * an A–Z side bar that scrolls to the matching title row. initView builds the adapter, layout
 * manager and side bar, and initData creates a TransferContactsLifecycleCollector inside a
 * coroutine on the view lifecycle scope. Taps go to pickItem on the activity-scoped
 * EditModeViewModel, so the selection lasts as long as the activity. The companion accessors and
 * the public lazy properties expose the private loadType and edit model to helper code.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import args.FragmentArgument as ArgumentDelegate
import app.util.Dimens
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import contactitems.ContactTitle as LambdaItem
import kotlinx.coroutines.launch
import app.transfer.TransferCompanion
import app.transfer.TransferContactsLambda
import app.transfer.TransferContactsLifecycleCollector
import app.transfer.pickItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sidebar.SideBarListener
import utils.addDefaultDecoration
import utils.setClickListener

class TransferContactsFragment : BaseFragment<FragmentTransferContactsBinding>() ,SideBarListener{
    companion object {
        // The transfer screens' companion, under the name the list update reads it by.
        @JvmField
        val companion = TransferCompanion(25, 0)

        /**
         * getLoadType and itemCategory return the same argument value.
         */
        @JvmStatic
        fun getLoadType(fragment: TransferContactsFragment) = fragment.loadType

        @JvmStatic
        fun itemCategory(fragment: TransferContactsFragment) = fragment.loadType

        @JvmStatic
        fun editModeViewModel(fragment: TransferContactsFragment) = fragment.editModeViewModel

        /** The edit model, whose contacts set is the selection state the picker shows. */
        @JvmStatic
        fun getSelectionViewModel(fragment: TransferContactsFragment) = fragment.editModeViewModel
    }

    /**
     * Read from the fragment's arguments through the delegate.
     */
    private var loadType: Int by ArgumentDelegate

    /**
     * Kept as a Lazy instead of a delegated property, so readers call value; the model is resolved
     * from the activity scope on first access.
     */
    @JvmField val transferViewModel: Lazy<TransferViewModel> = activityViewModel()
    /**
     * Assigned in initView, and onSelectionChanged reads its currentList, so side bar events must
     * not arrive before initView.
     */
    lateinit var adapter : ContactsAdapter
    private val editModeViewModel: EditModeViewModel by activityViewModel()

    /** The edit model under the name the selection collector reads it by. */
    @JvmField
    val editModeViewModelLazy: Lazy<EditModeViewModel> = lazy { editModeViewModel }

    /**
     * Twenty-six one-letter strings, A to Z, built on first use for the side bar.
     */
    private val sections by lazy {
        ('A'..'Z').map { it.toString() }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is tied to the view lifecycle and is cancelled when the view is
            // destroyed.
            TransferContactsLifecycleCollector(this@TransferContactsFragment)
        }
    }

    override fun initView() {
        // TransferContactsLambda with selector 1 handles the btnAll tap, receiving this fragment
        // and the clicked view.
        binding.btnAll.setClickListener { TransferContactsLambda(1, this)(it) }
        adapter = ContactsAdapter { editModeViewModel.pickItem(it) }
        binding.recyclerView.adapter = adapter
        // onSelectionChanged casts the layout manager to LinearLayoutManager, so this must stay one.
        binding.recyclerView.layoutManager =  LinearLayoutManager(requireContext())
        // Adds the default item decoration, with an empty configuration block.
        binding.recyclerView.addDefaultDecoration { }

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
        // Only the finger leaving the side bar hides the hint.
        if (!touching) {
            binding.sideHint.visibility = View.GONE
        }
    }

    override fun onSelectionChanged(y: Float, letter: String?) {
        // Matches by equality with a new ContactTitle, so a row is found only when ContactTitle's
        // equals treats the two as equal. A null letter is looked up as the text nothing, and -1
        // skips the scroll.
        val pos = adapter.currentList.indexOf(LambdaItem(letter ?: "nothing"))
        if (pos >= 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(pos, 0)
        }

        // 显示提示字母
        binding.sideHint.apply {
            text = letter
            // At density 3, y = 300 puts the hint at 300 - 99 = 201 px.
            translationY = y - Dimens.dpToPx(this@TransferContactsFragment, 33)
            visibility = View.VISIBLE
        }
    }
}
