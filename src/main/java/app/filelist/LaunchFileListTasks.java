/*
 * Coroutine body that, when invoked with a scope, starts two child coroutines in it, one with a
 * PathLabelCollector and one with a SelectionCountCollector, both bound to the same activity.
 * Calls must go through invoke, which runs create to copy the activity into a fresh instance and
 * store the scope before invokeSuspend reads it.
 */
package app.filelist;

import com.zalvenor.kreplacement.ui.files.FileListActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LaunchFileListTasks extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create stores the scope; invokeSuspend casts it, so a body run without create has
     * no scope to launch in.
     */
    public Object scope;
    public final FileListActivity activity;

    public LaunchFileListTasks(FileListActivity activity) {
        this(activity, null);
    }

    public LaunchFileListTasks(FileListActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        LaunchFileListTasks continuation = new LaunchFileListTasks(activity, completion);
        continuation.scope = scope;
        return continuation;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LaunchFileListTasks) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineHelpersKt.launch(scope, null, null, new PathLabelCollector(activity, null), 3);
        CoroutineHelpersKt.launch(scope, null, null, new SelectionCountCollector(activity, null), 3);
        return Unit.INSTANCE;
    }
}
