/*
 * Written directly on the Kotlin coroutine runtime as a two-argument suspend block. invoke makes a
 * fresh instance tied to the caller's continuation and runs its body at once.
 */
package app.change;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.Set;

/**
 * The select-all screen's selection-state collector: it accepts each Set and does nothing with it;
 * invoking it just completes with Unit. create ignores the incoming set and always builds a new
 * arity-2 instance.
 */
public final class IgnoreSelectionState extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IgnoreSelectionState(2, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IgnoreSelectionState) create((Set) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failed result. From invoke the value is Unit, so the body
        // returns Unit without suspending.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public IgnoreSelectionState(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
