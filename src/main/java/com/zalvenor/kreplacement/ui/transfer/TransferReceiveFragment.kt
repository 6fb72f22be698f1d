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
import app.transfer2.TransferManager
import app.filemanager.CheckBoxUtils
import loading.LoadingDialog
import wifi.WifiP2pController

/**
 * 正在导入或者导出。
 */
class TransferReceiveFragment : BaseFragment<FragmentTransferReceiveBinding>(), Callback {

    /**
     * Shared with the parent fragment, so cancel clicks and the finish signal go through the same
     * model the parent uses.
     */
    private val viewModel: TransferReceiveViewModel by viewModel(
        ownerProducer = { requireParentFragment() }
    )

    private var isReceiving = false

    private var transferMode = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTransferReceiveBinding.inflate(inflater, container, false)
    }

    private val presenter: TransferManager by inject()

    private val helper: TransferProgressHelper by inject()

    private lateinit var messageDialog: MessageConfirmDialog

    private lateinit var adapter: TransferAdapter

    private var actionLabel = ""
    private var confirmTitle = ""
    private var confirmMessage = ""

    private var loadType: Int by FragmentArgument

    private val transferService: WifiP2pController by inject()

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Once the transfer finishes, an open stop prompt is closed so it cannot be confirmed
            // afterwards.
            viewModel.transferFinished.collect { finished ->
                if (finished) dismissMessageDialog()
            }
        }
    }

    override fun initView() {

        val root = binding.root
        // Top padding equals the status bar height so the content is not drawn under it.
        root.setPadding(
            root.paddingLeft,
            CheckBoxUtils.getStatusBarHeight(requireContext()),
            root.paddingRight,
            root.paddingBottom
        )


        CheckBoxUtils.setOnClick(binding.btnCancel, {
            viewModel.clickCancel()
        })

        dialog = LoadingDialog(requireActivity())

        // The transfer manager keeps this fragment as its send callback from here on.
        presenter.sendCallback = this@TransferReceiveFragment


        transferMode = if (loadType == 0) {
            1
        } else {
            3
        }

        // Only load types 0 and 1 set the prompt title and message; any other value leaves them
        // and the label empty.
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

        binding.btnCancel.text = confirmTitle

        messageDialog = MessageConfirmDialog(requireContext(), {
            lifecycleScope.launch(Dispatchers.Main) {
                // When receiving, confirming restarts reception; otherwise it stops the transfer
                // and closes the whole activity.
                if (isReceiving) {
                    it.dismiss()
                    resetAndReceive()
                } else {
                    presenter.stopTransfer(requireContext())
                    requireActivity().finish()
                }
            }
        }).apply {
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
            // The finish signal may arrive before initView assigns the dialog, so the
            // initialization check avoids an UninitializedPropertyAccessException.
            if (::messageDialog.isInitialized && messageDialog.isShowing) {
                messageDialog.dismiss()
            }
        } catch (e: Exception) {
            // a failed dismiss is ignored
        }
    }

    companion object

    private fun resetAndReceive() {
        // The connection is reset with null before reception starts again on the main thread.
        transferService.connect(null)
        lifecycleScope.launch(Dispatchers.Main) {
            presenter.startReceive()
        }
    }

}
