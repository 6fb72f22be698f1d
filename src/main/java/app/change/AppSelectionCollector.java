/*
 * Coroutine block that receives a CoroutineScope and hands a new ChangeAppTransferCollector, bound
 * to the same ChangeAppFragment, to CoroutineHelpersKt.launch from inside that scope. create
 * captures the scope in value. invoke builds a fresh instance through create and runs
 * invokeSuspend straight away, and invokeSuspend makes the hand-off without suspending.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class AppSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeAppFragment fragment;
    /**
     * Holds the first argument given to create, which invokeSuspend casts to CoroutineScope, so it
     * must be set through create before invokeSuspend runs.
     */
    public Object value;

    public AppSelectionCollector(ChangeAppFragment changeAppFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeAppFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppSelectionCollector appSelectionCollector = new AppSelectionCollector(this.fragment, continuation);
        appSelectionCollector.value = obj;
        return appSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppSelectionCollector appSelectionCollector = (AppSelectionCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        appSelectionCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineHelpersKt.launch((CoroutineScope) this.value, null, null, new ChangeAppTransferCollector(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
