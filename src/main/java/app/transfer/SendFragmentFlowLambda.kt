package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment

private class SendFragmentFlowLambda( private val fragment: TransferSendFragment) {


    suspend operator fun invoke() {
        // A newer send list cancels the update still running for the previous one.
        fragment.getSendViewModel().sendListFlow.collectLatest(
            SendListUpdateCoroutine(fragment, null)
        )
    }
}
