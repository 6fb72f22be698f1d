/*
 * Reacts to a String emitted to TransferCodeFragment. A non-null value starts the send activity
 * with the fragment's load type, unregisters the receiver of the WifiP2pController that the
 * fragment holds lazily, and finishes the host activity; null does nothing. create stores the
 * value in L$0, and invoke runs invokeSuspend once with Unit.
 */
package app.transfer;

import android.content.Context;

import app.wifi.WifiP2pController;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferSendActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final TransferCodeFragment this$0;

    public SendFinishCoroutine(TransferCodeFragment transferCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferCodeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendFinishCoroutine sendFinishCoroutine = new SendFinishCoroutine(this.this$0, continuation);
        sendFinishCoroutine.L$0 = obj;
        return sendFinishCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendFinishCoroutine sendFinishCoroutine = (SendFinishCoroutine) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendFinishCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        // The string's content is not read; only whether it is null matters.
        if (str != null) {
            TransferCompanion companion = TransferSendActivity.Companion;
            TransferCodeFragment transferCodeFragment = this.this$0;
            // requireContext throws if the fragment is no longer attached, so this must run while
            // it still has a host.
            Context requireContext = transferCodeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            TransferCompanion codeCompanion = TransferCodeFragment.FRAGMENT_ARGS;
            // The next activity is started before the current one is finished, using the
            // fragment's context.
            companion.start(transferCodeFragment.getLoadType(), requireContext);
            ((WifiP2pController) transferCodeFragment.wifiControllerLazy.getValue()).unregisterReceiver();
            transferCodeFragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
