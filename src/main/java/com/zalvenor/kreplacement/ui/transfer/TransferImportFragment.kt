/*
 * Shows the import-finished screen. The headline is fixed to "导入已完成" and the button to "返回首页",
 * with the time line copied from content. Three buttons (back, the labelled button and the detail
 * card) share TransferImportClickLambda, told apart by index 0, 1 and 2. initView clears
 * transferManager.currentItem and shows an ad, and onFirstResume loads an ad into the adContainer
 * card. initData does nothing. createBinding checks every required view ID before building the
 * binding.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.change.FragmentActivityProvider
import change.SharedViewModelFactory
import com.airbnb.lottie.LottieAnimationView
import com.zalvenor.kreplacement.databinding.FragmentTransferImportBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.zalvenor.kreplacement.R
import args.FragmentArgument as ArgumentDelegate
import app.transfer.TransferManager
import splash.SplashHelper
import app.transfer.ServiceProvider
import app.transfer.TransferImportClickLambda
import app.filemanager.ThrottledClicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.transfer.TransferCompanion
import kotlin.reflect.KProperty

class TransferImportFragment : BaseFragment<FragmentTransferImportBinding>() {
    /**
     * Held by the argument delegate; nothing in this file reads it besides registering it in
     * delegatedProperties.
     */
    var loadType: Int by ArgumentDelegate
    /**
     * SYNCHRONIZED lazy, resolved once through the provider on first read in initView.
     */
    private val transferManager: TransferManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 6)) as Lazy<TransferManager>
    private var titleText = ""
    /**
     * A getter over content, so it returns whatever was stored there before initView runs.
     */
    private val countText get() = content

    init {
        // Lazy values that are created but never read
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 5))
        lazy(LazyThreadSafetyMode.NONE, SharedViewModelFactory<TransferViewModel>(this, FragmentActivityProvider(this, 24), 24))
    }

    /**
     * Loads an ad into the adContainer card taken from the binding, so the binding must already
     * exist.
     */
    override fun onFirstResume() {
        SplashHelper.loadAd(requireActivity(), binding.adContainer)
    }

    /**
     * Left empty, so this screen starts no coroutines of its own.
     */
    override fun initData() {
    }

    override fun initView() {
        // Top padding becomes the status bar height; left, right and bottom keep their layout
        // values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            QMUIStatusBarHelper.getStatusbarHeight(requireContext()),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // Index 0 is back, 1 the labelled button and 2 (below) the detail card; the throttle
        // helper wraps each listener.
        ThrottledClicks.setOnClick(binding.btnBack, TransferImportClickLambda(this, 0))
        ThrottledClicks.setOnClick(binding.btnCancel, TransferImportClickLambda(this, 1))
        binding.animationView.playAnimation()
        titleText = "导入"
        binding.btnCancel.setText("返回首页")
        binding.textFinish.setText("${titleText}已完成")
        // setText copies content as it is now, so an empty content leaves the time line blank.
        binding.textTime.setText(countText)
        // Clears the item the transfer was tracking once the finish screen is shown.
        transferManager.currentItem.value = null
        ThrottledClicks.setOnClick(binding.btnDetail, TransferImportClickLambda(this, 2))
        SplashHelper.showAd(14, requireActivity(), null, null)
    }

    /**
     * Each lookup throws a NullPointerException naming the missing resource, for example
     * ".../id/ad_container". The root must be a ConstraintLayout or the cast throws.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view: View =
            inflater.inflate(R.layout.fragment_transfer_import, parent, false)
        val adContainer: CardView? = ViewBindings.findChildViewById(view, R.id.ad_container)
        if (adContainer == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.ad_container)))
        }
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
        val btnDetail: QMUIConstraintLayout? = ViewBindings.findChildViewById(
            view,
            R.id.btn_detail
        )
        if (btnDetail == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.btn_detail)))
        }
        val count: AppCompatTextView? =
            ViewBindings.findChildViewById(view, R.id.count)
        if (count == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.count)))
        }
        val divider: View? = ViewBindings.findChildViewById(view, R.id.divider)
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
        val type: AppCompatTextView? =
            ViewBindings.findChildViewById(view, R.id.type)
        if (type == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.type)))
        }
        // Built from the root and seven checked views, including adContainer and btnDetail, in the
        // constructor's parameter order.
        return FragmentTransferImportBinding(
            view as ConstraintLayout, adContainer,
            animationView,
            btnBack,
            btnCancel,
            btnDetail,
            textFinish,
            textTime
        )
    }

    /** The size and time line the receive screen hands over ("导入1.2MB,用时00:03"). */
    @JvmField
    var content = ""

    /**
     * Holds the KProperty for loadType so the argument delegate can be handed the property
     * reference.
     */
    companion object : TransferCompanion(15, 0) {
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>(TransferImportFragment::loadType)
    }
}
