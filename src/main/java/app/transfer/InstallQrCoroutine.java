/*
 * Encodes InstallActivity's qrContent into a QR bitmap sized from 180dp and puts it into the
 * binding's qrCode image view. No argument is carried: create ignores its first parameter, and
 * invoke runs invokeSuspend once with Unit. The activity's binding must already be set, or an
 * uninitialized-property exception is thrown before any encoding.
 */
package app.transfer;

import android.graphics.Bitmap;

import com.zalvenor.kreplacement.databinding.ActivityInstallBinding;
import com.zalvenor.kreplacement.ui.transfer.InstallActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class InstallQrCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallActivity this$0;

    public InstallQrCoroutine(InstallActivity installActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = installActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // No state is carried, so the scope argument is dropped.
        return new InstallQrCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstallQrCoroutine installQrCoroutine = (InstallQrCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        installQrCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        InstallActivity installActivity = this.this$0;
        ActivityInstallBinding activityInstallBinding = installActivity.binding;
        if (activityInstallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String str = installActivity.qrContent;
        // QR image side is 180dp converted to pixels
        Bitmap bitmap = QrCodes.encode((int) (180 * installActivity.getResources().getDisplayMetrics().density), str);
        activityInstallBinding.qrCode.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
