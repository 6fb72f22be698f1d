/*
 * Reacts to a boolean flag for a TransferSendFragment. True resets the transfer view model's state
 * and shows the fragment's message confirmation dialog; false does nothing. The flag is unboxed in
 * create and stored in visible.
 */
package app.transfer;

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageDialogFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied from the Boolean argument; a null argument throws NullPointerException while it is
     * unboxed in invoke.
     */
    public boolean visible;
    public final TransferSendFragment fragment;

    public SendMessageDialogFlow(TransferSendFragment transferSendFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendMessageDialogFlow sendMessageDialogFlow = new SendMessageDialogFlow(this.fragment, continuation);
        sendMessageDialogFlow.visible = ((Boolean) obj).booleanValue();
        return sendMessageDialogFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SendMessageDialogFlow) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A false flag skips both the reset and the dialog.
        if (this.visible) {
            TransferSendFragment transferSendFragment = this.fragment;
            ((TransferViewModel) transferSendFragment.getTransferViewModelLazy().getValue()).resetState();
            MessageConfirmDialog messageConfirmDialog = transferSendFragment.messageDialog;
            if (messageConfirmDialog == null) {
                // Throws if messageDialog was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("messageDialog");
                throw null;
            }
            messageConfirmDialog.show();
        }
        return Unit.INSTANCE;
    }
}
