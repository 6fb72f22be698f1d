/*
 * Shows the finish screen after an export, import, send or receive, chosen by the loadType
 * argument. initView sets the button label and the "<action>已完成" headline, and shows the
 * size-and-time line held in content. It also fills the list from two TransferAdapters with a
 * FeedAdAdapter between them. On the shared TransferViewModel's scope it starts a
 * TransferCategoryCounter on the IO dispatcher, counting either transferManager.items or
 * expectedItems. It then clears transferManager.currentItem and shows an ad. initData hands the
 * view lifecycle scope to a TransferFinishCollector, and content has to be set before initView
 * runs for the time line to appear.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.change.FragmentActivityProvider
import change.SharedViewModelFactory
import com.airbnb.lottie.LottieAnimationView
import com.zalvenor.kreplacement.databinding.FragmentTransferFinishBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.record.FeedAdAdapter
import com.qmuiteam.qmui.layout.QMUIButton
import com.zalvenor.kreplacement.R
import args.FragmentArgument as ArgumentDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.transfer.TransferManager
import splash.SplashHelper
import app.transfer.ServiceProvider
import app.transfer.TransferCategoryCounter
import app.transfer.TransferFinishClickListener
import app.transfer.TransferFinishCollector
import app.transfer.TransferProgressUpdater
import app.filemanager.ThrottledClicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.transfer.TransferCompanion
import kotlin.reflect.KProperty

class TransferFinishFragment : BaseFragment<FragmentTransferFinishBinding>() {
    /**
     * Read through the fragment-argument delegate; initView maps 0 to export, 1 to import, 2 to
     * send and 3 to receive, and any other value gets an empty action word.
     */
    var loadType: Int by ArgumentDelegate
    /**
     * SYNCHRONIZED makes the first read from any thread create the value once; the cast gives the
     * delegate its TransferManager type.
     */
    private val transferManager: TransferManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 4)) as Lazy<TransferManager>
    /**
     * NONE skips locking, so reads must stay on one thread; here the only read is in initView on
     * the main thread.
     */
    private val transferViewModel: TransferViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        SharedViewModelFactory(this, FragmentActivityProvider(this, 20), 20)
    )
    /**
     * Filled in by initView; stays "" for an unknown loadType, so the headline then reads just
     * "已完成".
     */
    private var actionLabel = ""
    /**
     * Reads content on every access, so it yields whatever the caller stored there before
     * initView.
     */
    private val timeText get() = content
    /**
     * The three adapters and their ConcatAdapter are created in initView; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter1: TransferAdapter
    private lateinit var secondaryAdapter: TransferAdapter
    private lateinit var feedAdAdapter: FeedAdAdapter
    private lateinit var adapter: ConcatAdapter

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch(block = TransferFinishCollector(this))
    }

    override fun initView() {
        // Top padding becomes the status bar height so the top bar sits below it; the other three
        // paddings are kept.
        binding.root.setPadding(
            binding.root.paddingLeft,
            QMUIStatusBarHelper.getStatusbarHeight(requireContext()),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // Both buttons share one listener type, and the second argument (0 for back, 1 for the
        // labelled button) tells them apart.
        ThrottledClicks.setOnClick(binding.btnBack, TransferFinishClickListener(this, 0))
        ThrottledClicks.setOnClick(binding.btnCancel, TransferFinishClickListener(this, 1))
        adapter1 = TransferAdapter()
        feedAdAdapter = FeedAdAdapter(requireActivity())
        secondaryAdapter = TransferAdapter()
        // Rows appear in this order: all of adapter1's, then the ad rows, then all of
        // secondaryAdapter's.
        adapter = ConcatAdapter(adapter1, feedAdAdapter, secondaryAdapter)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val loadType = this.loadType
        binding.animationView.playAnimation()
        // Example: loadType 2 labels the button "继续发送" and yields "发送", so the headline reads
        // "发送已完成".
        actionLabel = when (loadType) {
            0 -> {
                binding.btnCancel.setText("返回首页")
                "导出"
            }
            1 -> {
                binding.btnCancel.setText("返回首页")
                "导入"
            }
            2 -> {
                binding.btnCancel.setText("继续发送")
                "发送"
            }
            3 -> {
                binding.btnCancel.setText("我要发送")
                "接收"
            }
            else -> ""
        }
        binding.textFinish.setText("${actionLabel}已完成")
        // setText copies the current string, so a later change to content does not update this
        // view.
        binding.textTime.setText(timeText)
        // Exports (0) and sends (2) count transferManager.items. A loadType of 1, 3 or any unknown
        // value counts expectedItems.
        if (loadType == 0 || loadType == 2) {
            // The counter runs off the main thread in the view model's scope, so it is tied to the
            // view model's lifetime rather than the view's; the updater's index 0 or 1 matches the
            // list counted.
            transferViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = TransferCategoryCounter(
                    transferManager.items,
                    TransferProgressUpdater(this, 0)
                )
            )
        } else {
            transferViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = TransferCategoryCounter(
                    transferManager.expectedItems,
                    TransferProgressUpdater(this, 1)
                )
            )
        }
        // Runs after both launch calls, whose list arguments have already been read, and clears
        // the item the transfer was tracking.
        transferManager.currentItem.value = null
        SplashHelper.showAd(14, requireActivity(), null, null)
    }

    /**
     * Each required child is looked up by ID; a missing one throws a NullPointerException naming
     * its resource, for example ".../id/btn_back". The root cast fails with ClassCastException if
     * the layout root is not a ConstraintLayout.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view: View =
            inflater.inflate(R.layout.fragment_transfer_finish, parent, false)
        val animationView: LottieAnimationView? =
            ViewBindings.findChildViewById(view, R.id.animation_view)
        if (animationView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.animation_view)))
        }
        val btnBack: AppCompatImageView? =
            ViewBindings.findChildViewById(view, R.id.btn_back)
        if (btnBack == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.btn_back)))
        }
        val btnCancel: QMUIButton? = ViewBindings.findChildViewById(
            view,
            R.id.btn_cancel
        )
        if (btnCancel == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.btn_cancel)))
        }
        val divider: View? =
            ViewBindings.findChildViewById(view, R.id.divider)
        if (divider == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.divider)))
        }
        val layoutBottom: ConstraintLayout? = ViewBindings.findChildViewById(
            view,
            R.id.layout_bottom
        )
        if (layoutBottom == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.layout_bottom)))
        }
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(
            view,
            R.id.recycler_view
        )
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.recycler_view)))
        }
        val textFinish: AppCompatTextView? = ViewBindings.findChildViewById(
            view,
            R.id.text_finish
        )
        if (textFinish == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.text_finish)))
        }
        val textTime: AppCompatTextView? =
            ViewBindings.findChildViewById(view, R.id.text_time)
        if (textTime == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.text_time)))
        }
        val textTitle: AppCompatTextView? =
            ViewBindings.findChildViewById(view, R.id.text_title)
        if (textTitle == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.text_title)))
        }
        val topBarLayout: ConstraintLayout? =
            ViewBindings.findChildViewById(view, R.id.top_bar_layout)
        if (topBarLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.top_bar_layout)))
        }
        val transferLayout: ConstraintLayout? =
            ViewBindings.findChildViewById(view, R.id.transfer_layout)
        if (transferLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.transfer_layout)))
        }
        // The binding is built from the root plus seven of the checked views, in the constructor's
        // parameter order.
        return FragmentTransferFinishBinding(
            view as ConstraintLayout,
            animationView,
            btnBack,
            btnCancel,
            recyclerView,
            textFinish,
            textTime
        )
    }

    /** The size and time line the finishing screen hands over ("发送1.2MB,用时00:03"). */
    @JvmField
    var content = ""

    /** The lazies under the names the finish helpers read. */
    @JvmField
    val transferViewModelLazy = lazy(LazyThreadSafetyMode.NONE, SharedViewModelFactory<TransferViewModel>(this, FragmentActivityProvider(this, 20), 20))

    /**
     * A second SYNCHRONIZED lazy made when the fragment is constructed; the provider runs only on
     * its first value read.
     */
    @JvmField
    val wifiControllerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 3))

    /**
     * Read-only access to secondaryAdapter; it throws like the lateinit field if read before
     * initView.
     */
    val adapter2: TransferAdapter get() = secondaryAdapter

    companion object : TransferCompanion(14, 0) {
        /**
         * Points at the companion object itself, so callers holding the field reach the same
         * TransferCompanion instance.
         */
        @JvmField
        val companion: TransferCompanion = this

        /**
         * Holds the KProperty for loadType so the argument delegate can be handed the property
         * reference.
         */
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>(TransferFinishFragment::loadType)
    }
}
