/*
 * Reacts to one connection status value for a ScanActivity. A positive status shows a success
 * prompt, opens the receive screen and closes the scanner; a negative status shows a failure
 * prompt and lets scanning resume; zero does nothing. The integer arrives through create, which
 * stores it in status on a fresh instance before invokeSuspend runs.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.ScanActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveActivity;
import com.zalvenor.kreplacement.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import loading.LoadingDialog;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied from the argument in create, and only its sign matters: 1 takes the success branch,
     * -3 the failure branch, and 0 neither.
     */
    public int status;
    public final ScanActivity activity;

    public ConnectResultHandler(ScanActivity scannerActivity, Continuation continuation) {
        // Arity 2 matches Function2: the status value plus the continuation.
        super(2, continuation);
        this.activity = scannerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectResultHandler o = new ConnectResultHandler(this.activity, continuation);
        // The argument is unboxed as a Number, so any boxed numeric type is accepted, while a
        // non-number throws ClassCastException.
        o.status = ((Number) obj).intValue();
        return o;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Re-boxes the argument as an Integer and, unlike the other coroutine bodies here, returns
        // whatever invokeSuspend returns.
        return ((ConnectResultHandler) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        int currentStatus = this.status;
        if (Integer.compare(currentStatus, 0) > 0) {
            LoadingDialog dialog = this.activity.dialog;
            if (dialog == null) {
                // Reading dialog before the activity assigned it throws
                // UninitializedPropertyAccessException here, instead of failing later with a
                // NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog.showPrompt("\u8fde\u63a5\u6210\u529f", R.drawable.ic_prompt_success, 101);
            TransferCompanion companion = TransferReceiveActivity.companion;
            // The receive activity is started with the scanner's connectInfo before this activity
            // finishes, so connectInfo is read while the activity is still alive.
            companion.start(this.activity.connectInfo, this.activity);
            this.activity.getViewModel().onConnected();
            this.activity.finish();
        }
        Unit unit = Unit.INSTANCE;
        // After the success branch this test is false, so a positive status falls through to the
        // final return.
        if (Integer.compare(currentStatus, 0) < 0) {
            LoadingDialog dialog2 = this.activity.dialog;
            if (dialog2 != null) {
                dialog2.showPrompt("\u8fde\u63a5\u5931\u8d25", R.drawable.ic_prompt_error, 103);
                // Re-enabling scanning lets the user scan another code after the failure.
                this.activity.scanner.scanEnabled = true;
                return unit;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        return unit;
    }
}
