/*
 * Handles a failed pairing for a ScanActivity: it shows an error prompt, tells the activity's view
 * model that pairing failed, and turns scanning back on so another code can be scanned. It takes
 * no input value, and the scope argument only passes through create.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.ScanActivity;
import com.zalvenor.kreplacement.R;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import loading.LoadingDialog;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PairingFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity activity;

    public PairingFailureHandler(ScanActivity scannerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = scannerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PairingFailureHandler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PairingFailureHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The value of invokeSuspend is discarded, so callers always get Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadingDialog dialog = this.activity.dialog;
        if (dialog == null) {
            // Throws if the activity's dialog has not been assigned yet.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // The prompt text is a fixed literal, and the error icon and 103 are passed as given.
        dialog.showPrompt("\u914d\u5bf9\u5931\u8d25\uff0c\u8bf7\u572810\u79d2\u540e\u91cd\u8bd5", R.drawable.ic_prompt_error, 103);
        this.activity.getViewModel().onPairFailed();
        // Scanning is re-enabled only after the prompt and the view-model update have run.
        this.activity.scanner.scanEnabled = true;
        return Unit.INSTANCE;
    }
}
