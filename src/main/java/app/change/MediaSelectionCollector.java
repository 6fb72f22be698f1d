/*
 * Coroutine block that receives a CoroutineScope and hands a new ChangeMediaExpandCollector, for
 * the same ChangeMediaFragment, to CoroutineHelpersKt.launch inside it. create keeps the scope in
 * value, and invoke makes a fresh instance through create and runs invokeSuspend at once, which
 * returns Unit without suspending.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class MediaSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeMediaFragment fragment;
    public Object value;

    public MediaSelectionCollector(ChangeMediaFragment changeMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeMediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaSelectionCollector mediaSelectionCollector = new MediaSelectionCollector(this.fragment, continuation);
        mediaSelectionCollector.value = obj;
        return mediaSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaSelectionCollector mediaSelectionCollector = (MediaSelectionCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaSelectionCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Uses the scope stored by create; an instance not built through create has value null
        // here.
        CoroutineHelpersKt.launch((CoroutineScope) this.value, null, null, new ChangeMediaExpandCollector(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
