/*
 * An outer suspend block with a CoroutineScope argument. It launches InstallQrCoroutine in that
 * same scope to draw InstallActivity's QR code. create stores the scope in L$0 and invoke runs
 * invokeSuspend once. The child is only launched, not awaited, so this block returns Unit right
 * away.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.InstallActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InstallLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope passed to create, used as the scope of the child launch.
     */
    public Object L$0;
    public final InstallActivity this$0;

    public InstallLaunchCoroutine(InstallActivity installActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = installActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InstallLaunchCoroutine installLaunchCoroutine = new InstallLaunchCoroutine(this.this$0, continuation);
        installLaunchCoroutine.L$0 = obj;
        return installLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstallLaunchCoroutine installLaunchCoroutine = (InstallLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        installLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A new InstallQrCoroutine is built with a null continuation for the launch.
        coroutines.CoroutineHelpersKt.launch((CoroutineScope) this.L$0, null, null, new InstallQrCoroutine(this.this$0, null), 3);
        return Unit.INSTANCE;
    }
}
