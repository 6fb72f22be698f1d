/*
 * Runs as a coroutine body that starts four child coroutines in the scope it receives, each built
 * from a different observer class and tied to the same fragment. create copies the lambda with the
 * scope stored in a field, invoke runs that copy, and invokeSuspend casts the field back before
 * launching. The launches are started, not awaited, so the body finishes right after starting
 * them.
 */
package app.recordlist;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class RecordFlowLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiver scope set by create; invokeSuspend casts it to CoroutineScope, so any
     * other type fails there.
     */
    public Object scope;
    public final RecordListFragment fragment;

    public RecordFlowLauncher(RecordListFragment $receiver, Continuation completion) {
        super(2, completion);
        fragment = $receiver;
    }

    public RecordFlowLauncher(RecordListFragment fragment) {
        this(fragment, null);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each run gets a new instance so that one run's scope never leaks into another.
        RecordFlowLauncher recordFlowLauncher = new RecordFlowLauncher(fragment, completion);
        recordFlowLauncher.scope = scope;
        return recordFlowLauncher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RecordFlowLauncher) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows at once if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        RecordListFragment fragment = this.fragment;
        // The four launches run in this order, but none is awaited; their work proceeds on its own
        // in the received scope.
        CoroutineHelpersKt.launch(scope, null, null, new RecordFlowObserver(fragment, null), 3);
        CoroutineHelpersKt.launch(scope, null, null, new SelectAllObserver(fragment, null), 3);
        CoroutineHelpersKt.launch(scope, null, null, new EditModeObserver(fragment, null), 3);
        CoroutineHelpersKt.launch(scope, null, null, new SelectedRecordsObserver(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
