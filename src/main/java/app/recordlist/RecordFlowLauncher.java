package app.recordlist;

import app.coroutine.SuspendLambda;

import com.bumptech.glide.e_2;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import functions.Function2;

import kotlin.coroutines.ops.Continuation;

import concurrency.CoroutineHelpersKt;
import concurrency.CoroutineScope;

import core.Unit;

/**
 * Runs once with a coroutine scope and starts four collectors as children of it. It returns
 * without waiting for them.
 */
public final class RecordFlowLauncher extends SuspendLambda implements Function2 {
    public Object scope;
    public final RecordListFragment fragment;

    public RecordFlowLauncher(RecordListFragment $receiver, Continuation completion) {
        fragment = $receiver;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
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
        e_2.v($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        RecordListFragment fragment = this.fragment;
        // All four share this scope, so cancelling the scope stops every collector together.
        CoroutineHelpersKt.launch(scope, null, null, new RecordFlowObserver(fragment, null), 3);
        CoroutineHelpersKt.launch(scope, null, null, new RecordSourceCollector(fragment, null), 3);
        CoroutineHelpersKt.launch(scope, null, null, new RecordStatusCollector(fragment, null), 3);
        CoroutineHelpersKt.launch(scope, null, null, new RecordTypeCollector(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
