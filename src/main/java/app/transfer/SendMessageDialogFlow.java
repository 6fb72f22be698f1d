package app.transfer;

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;
import e7.p_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Reacts to a boolean visibility value. Only true does anything, so a false value never hides a
 * dialog that is already open.
 */
public final class SendMessageDialogFlow extends i_2 implements p_2 {
    public boolean visible;
    public final TransferSendFragment fragment;

    public SendMessageDialogFlow(TransferSendFragment transferSendFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = transferSendFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        SendMessageDialogFlow sendMessageDialogFlow = new SendMessageDialogFlow(this.fragment, continuation);
        sendMessageDialogFlow.visible = ((Boolean) obj).booleanValue();
        return sendMessageDialogFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SendMessageDialogFlow) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (e_2) obj2)).invokeSuspend(m_2.a);
        return m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        if (this.visible) {
            TransferSendFragment transferSendFragment = this.fragment;
            ((TransferViewModel) transferSendFragment.transferViewModel.getValue()).consumeMessage();
            MessageConfirmDialog messageConfirmDialog = transferSendFragment.messageDialog;
            if (messageConfirmDialog == null) {
                com.bumptech.glide.c.X("messageDialog");
                throw null;
            }
            messageConfirmDialog.show();
        }
        return m_2.a;
    }
}
