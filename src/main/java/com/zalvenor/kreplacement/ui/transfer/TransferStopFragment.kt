/*
 * Shows the screen after a transfer has stopped, with a text chosen by loadType and a list that
 * places a feed ad adapter before the result adapter. initView also clears the manager's receiver
 * address and asks AdManager to load an ad, and initData collects state updates under the view
 * lifecycle. The companion extends TransferCompanion and exposes itself and the loadType property
 * reference for Java callers.
 */
package com.zalvenor.kreplacement.ui.transfer

import app.transfer.TransferCompanion
import kotlin.reflect.KProperty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ads.AdManager
import args.FragmentArgument as ArgumentDelegate
import com.zalvenor.kreplacement.databinding.FragmentTransferStopBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.record.FeedAdAdapter
import app.change.OwnerProducer
import app.change.FragmentViewModelFactory
import kotlinx.coroutines.launch
import app.transfer.ServiceProvider
import app.transfer.TransferStopClickListener
import app.transfer.TransferStopCollector
import utils.getStatusBarHeight
import utils.setClickListener
import app.transfer.TransferManager

/**
 * 传输停止页面，展示停止结果并加载广告
 */
class TransferStopFragment :
    BaseFragment<FragmentTransferStopBinding>() {
    lateinit var adapter1: TransferResultAdapter
    /**
     * ConcatAdapter shows every FeedAdAdapter row first, then the TransferResultAdapter rows.
     */
    lateinit var adapter: ConcatAdapter

    /** The Wi-Fi Direct controller, the transfer manager and the shared view model (the stop helpers read them too). */
    @JvmField
    val wifiControllerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 16))

    @JvmField
    val transferManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 17))

    @JvmField
    val transferViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, FragmentViewModelFactory(this, OwnerProducer(this, 1), 1))

    var loadType: Int by ArgumentDelegate

    var stopText = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentTransferStopBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        // 获取状态栏高度
        binding.root.setPadding(
            binding.root.paddingLeft,
            getStatusBarHeight(requireContext()),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        // Both buttons use the same listener class, told apart by the second argument.
        binding.btnBack.setClickListener(TransferStopClickListener(this, 0))
        binding.btnCancel.setClickListener(TransferStopClickListener(this, 1))

        adapter1 = TransferResultAdapter(loadType)
        adapter = ConcatAdapter(FeedAdAdapter(requireActivity()), adapter1)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Worked example: loadType 2 gives "文件发送已取消"; 4 or any other value outside 0..3 leaves the
        // tip empty.
        stopText = when (loadType) {
            0 -> {
                "导出已停止"
            }

            1 -> {
                "导入已停止"
            }

            2 -> {
                "文件发送已取消"
            }

            3 -> {
                "文件接收已停止"
            }

            else -> {
                ""
            }
        }

        // After the text is set, the receiver address is cleared, so a later
        // TransferSendFragment.initView takes its "连接异常" branch unless a new address is set first.
        binding.textTip.text = stopText
        (transferManagerLazy.value as TransferManager).receiverAddress.value = null
        AdManager.loadAd(14, requireActivity(), null, null)
    }


    /**
     * Collection stops when the view is destroyed, because it uses the view's lifecycle scope.
     */
    override fun initData() {
        // 监听传输状态更新
        viewLifecycleOwner.lifecycleScope.launch(block = TransferStopCollector(this, null))
    }

    companion object : TransferCompanion(16, 0) {
        @JvmField
        val companion: TransferCompanion = this

        /**
         * Holds the KProperty for the loadType delegate at index 0.
         */
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>(TransferStopFragment::loadType)
    }
}
