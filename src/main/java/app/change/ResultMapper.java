/*
 * Three-argument suspend lambda whose invoke builds a new instance per call, stores the first
 * argument in source and runs invokeSuspend at once, so the result comes back directly without
 * suspending.
 */
package app.change;

import sort.SortOrder;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * A three-argument lambda that returns SortOrder.copy of the first argument. Both type
 * values behave the same.
 */
public final class ResultMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int type;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        switch (type) {
            // The second argument must be a Number; it is unboxed and then ignored, and anything
            // else fails with ClassCastException.
            case 0:
                ((Number) obj2).intValue();
                ResultMapper resultMapper = new ResultMapper(0, (Continuation) obj3);
                resultMapper.source = (SortOrder) obj;
                return resultMapper.invokeSuspend(unit);
            default:
                ((Number) obj2).intValue();
                ResultMapper resultMapper2 = new ResultMapper(1, (Continuation) obj3);
                resultMapper2.source = (SortOrder) obj;
                return resultMapper2.invokeSuspend(unit);
        }
    }

    /**
     * Set by invoke just before invokeSuspend runs; instances built any other way have it null.
     */
    public SortOrder source;

    public ResultMapper(int type, Continuation continuation) {
        super(3, continuation);
        this.type = type;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is always Unit when reached through invoke, so throwOnFailure passes and the copy is
        // produced.
        switch (this.type) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return SortOrder.copy(this.source);
            default:
                ResultKt.throwOnFailure(obj);
                return SortOrder.copy(this.source);
        }
    }
}
