/*
 * Runs the receiving screen of a transfer, keeping the status, progress rows and cancel
 * confirmation up to date. initView registers the fragment as the transfer manager's receive
 * callback. The manager's progress, result and stop callbacks then each launch a coroutine on the
 * main thread, and onDestroy removes the registration. The load type argument chooses the mode
 * number, the action label and the wording of the stop confirmation. The cancel button goes to the
 * shared model, and the confirm dialog's action stops the receive.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import args.FragmentArgument
import callback.TransferCallback as Callback
import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.main.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.media.TaskRunner
import app.transfer.ReceiveProgressCoroutine
import app.transfer.ReceiveStopCoroutine
import app.transfer.ShowTransferResultCoroutine
import app.transfer.TransferCompanion
import app.transfer.TransferReceiveLifecycleCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty
import app.change.OwnerProducer
import app.change.FragmentViewModelFactory
import app.transfer.TransferManager
import app.filemanager.ThrottledClicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import loading.LoadingDialog
import app.wifi.WifiP2pController

/**
 * 正在导入或者导出。
 */
class TransferReceiveFragment : BaseFragment<FragmentTransferReceiveBinding>(), Callback {

    /**
     * Shared with the host activity, so its back press and the cancel button ask through the same
     * model.
     */
    @JvmField
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, FragmentViewModelFactory(this, OwnerProducer(this, 20), 20))

    /**
     * Reading this builds the model on first use. The lazy has no locking, so it should only be
     * read from the main thread.
     */
    val viewModel: TransferViewModel get() = viewModelLazy.value as TransferViewModel

    @JvmField var isReceiving = false

    /**
     * Set in initView: load type 0 gives 1, and every other load type gives 3.
     */
    @JvmField var transferMode = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTransferReceiveBinding.inflate(inflater, container, false)
    }

    val transferManager: TransferManager by inject()

    val contactBook = inject<ContactBook>()

    lateinit var messageDialog: MessageConfirmDialog

    lateinit var adapter: TransferAdapter

    @JvmField var actionLabel = ""
    private var confirmTitle = ""
    private var confirmMessage = ""

    private var loadType: Int by FragmentArgument

    private val wifiController: WifiP2pController by inject()

    override fun initData() {
        // The sender's list starts the receive screen; the received list moves the rows; a stop request asks first.
        viewLifecycleOwner.lifecycleScope.launch(block = TransferReceiveLifecycleCollector(this, null))
    }

    override fun initView() {

        val root = binding.root
        // Only the top padding changes, set to the status bar height, so the content starts below
        // the status bar and a second initView sets the same value again instead of adding to it.
        root.setPadding(
            root.paddingLeft,
            QMUIStatusBarHelper.getStatusbarHeight(requireContext()),
            root.paddingRight,
            root.paddingBottom
        )


        ThrottledClicks.setOnClick(binding.btnCancel, {
            viewModel.clickCancel()
        })

        // This is a field inherited from BaseFragment and is given a new dialog bound to the
        // current activity.
        dialog = LoadingDialog(requireActivity())

        // The transfer manager keeps this fragment as its send callback until it is destroyed.
        transferManager.receiveCallback = this@TransferReceiveFragment


        transferMode = if (loadType == 0) {
            1
        } else {
            3
        }

        // Besides returning the label, each branch fills in the confirm title and message. Any
        // load type other than 0 or 1 leaves them empty, so the cancel button and the dialog get
        // blank text. For example, load type 1 gives the label 接收 and the status 数据接收中.
        actionLabel = when (loadType) {
            0 -> {
                confirmTitle = "停止导入"
                confirmMessage = "正在换机中，是否确定停止导入"
                "导入"
            }

            1 -> {
                confirmTitle = "取消接收"
                confirmMessage = "正在接收文件，是否取消接收"
                "接收"
            }

            else -> {
                ""
            }
        }

        binding.animationView.playAnimation()

        binding.textState.text = "数据${actionLabel}中"

        // This has to come after the when above, because confirmTitle is empty until that block
        // runs.
        binding.btnCancel.text = confirmTitle

        // Confirming stops the receive (TaskRunner 4): the loop ends and shows the stopped screen.
        messageDialog = MessageConfirmDialog(requireContext(), TaskRunner(this, 4)).apply {
            setConfirmText(confirmTitle)
            setTitle("提示")
            setContent(confirmMessage)
            setTitle("温馨提示")
        }

        adapter = TransferAdapter()

        binding.recyclerView.adapter = adapter

        val layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = layoutManager

    }

    private fun dismissMessageDialog() {
        try {
            // The isInitialized check lets this run before initView has built the dialog, and it
            // does nothing if the dialog is not showing.
            if (::messageDialog.isInitialized && messageDialog.isShowing) {
                messageDialog.dismiss()
            }
        } catch (e: Exception) {
            // a failed dismiss is ignored
        }
    }

    @JvmField
    val loadTypeDelegate = FragmentArgument

    @JvmField
    val wifiControllerLazy = inject<WifiP2pController>()

    /** The receive loop's stop (this side's or the sender's): the stopped screen. */
    fun onReceiveStopped() {
        // The coroutine is launched on the fragment's own lifecycle scope, not the view's, so it
        // is cancelled only when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = ReceiveStopCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun updateProgress(percent: String, speed: Long, sent: Long, remaining: Long) {
        // Callbacks from the transfer manager are moved onto the main thread before they touch any
        // views. Only the percent string is passed on to the coroutine.
        lifecycleScope.launch(Dispatchers.Main, block = ReceiveProgressCoroutine(this, percent) as suspend CoroutineScope.() -> Unit)
    }

    override fun showTransferResult(time: String?, speed: String?) {
        lifecycleScope.launch(Dispatchers.Main, block = ShowTransferResultCoroutine(this, time, speed) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * A stop reported from the sending side goes to the same stopped screen as a stop from this
     * side.
     */
    override fun onSendStopped() = onReceiveStopped()

    override fun onDestroy() {
        super.onDestroy()
        // The receive loop outlives this screen, so it stops reaching it here.
        if (transferManager.receiveCallback === this) transferManager.receiveCallback = null
    }

    companion object : TransferCompanion(13, 0) {
        @JvmField
        val loadTypeProperties = arrayOf<KProperty<*>>(TransferReceiveFragment::loadType)

        @JvmStatic
        fun dismissMessageDialog(fragment: TransferReceiveFragment) = fragment.dismissMessageDialog()
    }

    private fun resetAndReceive() {
        // The Wi-Fi connection call runs first, and then listening starts in a main-thread
        // coroutine tied to the fragment's lifecycle.
        wifiController.connect(null)
        lifecycleScope.launch(Dispatchers.Main) {
            transferManager.startListening()
        }
    }

}
