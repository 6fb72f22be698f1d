/*
 * Shows the progress of sending or exporting files and registers itself as the transfer manager's
 * send callback. initView starts SendFilesJob in an IO scope that is not tied to this fragment,
 * fills the list from the manager's items and sets the stop dialog texts from loadType. Each
 * TransferCallback method launches a helper coroutine on Dispatchers.Main in the fragment's
 * lifecycleScope to update progress, show the result or move to the stopped screen. State updates
 * are collected separately in initData under the view lifecycle, and onDestroy unregisters the
 * callback.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import args.FragmentArgument as ArgumentDelegate
import app.media.TaskRunner
import app.handlers.ActionDispatcher
import com.zalvenor.kreplacement.databinding.FragmentTransferSendBinding
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callback.TransferCallback
import utils.TipDialogs
import app.change.OwnerProducer
import app.change.FragmentViewModelFactory
import app.transfer.FinishTransferNavigator
import app.transfer.SendProgressUpdater
import app.transfer.ServiceProvider
import app.transfer.StopTransferNavigator
import app.transfer.TransferSendRepeatCoroutine
import utils.getStatusBarHeight
import utils.setClickListener
import app.transfer.TransferManager
import app.transfer.SendFilesJob

/**
 * 发送/导出文件的传输进度页面
 */
class TransferSendFragment : BaseFragment<FragmentTransferSendBinding>(), TransferCallback {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TransferAdapter

    /**
     * Set in initView: 0 when loadType is 0 (export), 2 for any other loadType, so loadType 1
     * gives 2.
     */
    @JvmField var transferState = 0

    //加载类型
    var loadType: Int by ArgumentDelegate

    //按钮文字
    @JvmField var buttonText = ""

    //提示文字内容
    var dialogContent = ""

    //取消按钮及确认按钮文字
    var dialogTitle = ""

    /**
     * Created at the end of initView; dismissMessageDialog checks isInitialized before touching
     * it.
     */
    lateinit var messageDialog: MessageConfirmDialog

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access should come from a single
     * thread.
     */
    val transferViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, FragmentViewModelFactory(this, OwnerProducer(this, 28), 28))

    private val wifiControllerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 14))

    /**
     * SYNCHRONIZED makes the provider run only once, even if several threads read the value first.
     */
    val transferManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 15))

    /**
     * The cast throws ClassCastException if the provider yields anything other than a
     * TransferManager.
     */
    val transferManager: TransferManager
        get() = transferManagerLazy.value as TransferManager


    /** A stop (this side's or the receiver's) ends on the stopped screen. */
    override fun onSendStopped() = observeTransferState()

    /**
     * The identity check stops this instance from clearing a callback that a newer fragment has
     * already registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The send job outlives this screen, so it stops reaching it here.
        if (transferManager.sendCallback === this) transferManager.sendCallback = null
    }


    /**
     * Switching to Dispatchers.Main lets a callback be invoked from any thread, and the coroutine
     * is cancelled when the fragment is destroyed.
     */
    fun observeTransferState() {
        lifecycleScope.launch(Dispatchers.Main, block = StopTransferNavigator(this, null) as suspend CoroutineScope.() -> Unit)
    }


    override fun showTransferResult(time: String?, speed: String?) {
        lifecycleScope.launch(Dispatchers.Main, block = FinishTransferNavigator(this, time, speed, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Each progress report starts its own coroutine, which passes all four values on to
     * SendProgressUpdater.
     */
    override fun updateProgress(
        percent: String,
        bytePerSecondReal: Long,
        byteSpeed: Long,
        CompleteLength: Long
    ) {
        lifecycleScope.launch(
            Dispatchers.Main,
            block = SendProgressUpdater(
                this,
                percent,
                bytePerSecondReal,
                byteSpeed,
                CompleteLength,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentTransferSendBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "CutPasteId")
    override fun initData() {
        // 监听传输状态更新
        viewLifecycleOwner.lifecycleScope.launch(block = TransferSendRepeatCoroutine(this, null))
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 获取状态栏高度
        binding.root.setPadding(
            binding.root.paddingLeft,
            getStatusBarHeight(requireContext()),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )


        binding.btnCancel.setClickListener(ActionDispatcher(this, 22))
        // Registering before the job is launched means that its first reports already reach this
        // fragment.
        transferManager.sendCallback = this
        if (transferManager.receiverAddress.value != null) {
            val receiverAddress = transferManager.receiverAddress.value.toString()
            // This scope has no lifecycle owner, so the send keeps running after the screen goes
            // away.
            CoroutineScope(Dispatchers.IO).launch(block = SendFilesJob(transferManager, receiverAddress, null))
        } else {
            // Without an address, the user is sent back to MainActivity and the host activity is
            // finished; the setup below still runs.
            TipDialogs.showText(this, "连接异常", null, 14)
            startActivity(Intent(activity, MainActivity::class.java))
            requireActivity().finish()
        }

        adapter = TransferAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The adapter receives the manager's full item list at once.
        adapter.submitTotalList(transferManager.items)
        transferState = if (loadType != 0) 2 else 0

        binding.animationView.playAnimation()

        // For loadType values other than 0 and 1, dialogTitle and dialogContent stay empty, so the
        // cancel button shows no text.
        when (loadType) {
            0 -> {
                // 导出
                dialogTitle = "停止导出"
                dialogContent =
                    "正在换机中，是否确定停止导出"
                buttonText = "导出"
            }

            1 -> {
                //发送
                dialogTitle = "取消发送"
                dialogContent = "正在发送文件，是否取消发送"
                buttonText = "发送"

            }

            else -> {
                buttonText = ""
            }

        }
        // The cancel button uses the same text as the dialog's confirm button.
        binding.btnCancel.text = dialogTitle
        messageDialog = MessageConfirmDialog(requireContext(), TaskRunner(this, 5)).apply {
            confirmText = dialogTitle
            title = "提示"
            content = dialogContent
            title = "温馨提示"
            // Only loadType 1 offers "继续发送"; export gets "取消", and any other value gets an empty
            // string.
            cancelText =
                when (loadType) {
                    // 导出
                    0 -> {
                        "取消"
                    }

                    1 -> {
                        "继续发送"
                    }

                    else -> {
                        ""
                    }
                }
        }


    }

    companion object {

        /**
         * Static so that Java code can call it. Any exception from dismiss is ignored, and the
         * isInitialized check covers calls made before initView.
         */
        @JvmStatic
        fun dismissMessageDialog(star: TransferSendFragment) {
            try {
                if (star::messageDialog.isInitialized && star.messageDialog.isShowing) {
                    star.messageDialog.dismiss()
                }
            } catch (e: Exception) {
                // 关闭弹窗出错时忽略
            }
        }

    }
}
