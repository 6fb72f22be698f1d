/*
 * Coroutine body that shows a success prompt on the activity's loading dialog, starts the
 * transfer-code screen passing 1 and the activity, then dismisses the dialog. The scope passed to
 * create is ignored; each invoke makes a fresh instance bound to the same activity and runs the
 * body once without suspending.
 */
package app.filelist;

import com.zalvenor.kreplacement.ui.files.FileListActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;
import com.zalvenor.kreplacement.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import loading.LoadingDialog;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPackSuccessDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileListActivity activity;

    public ShowPackSuccessDialog(FileListActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowPackSuccessDialog(activity, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ShowPackSuccessDialog) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        FileListActivity activity = this.activity;
        LoadingDialog dialog = activity.dialog;
        // The dialog field must be initialized; if not, a Kotlin uninitialized-property exception
        // naming dialog is thrown before the prompt shows.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.showPrompt("打包成功", R.drawable.ic_prompt_success, 101);
        TransferCodeActivity.companion.start(1, activity);
        // Read again after starting the next screen, so the dismiss happens only after the prompt
        // call and the start call have both returned.
        dialog = activity.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
