/*
 * Combines an index with a selection flag into one number: (4, true) gives 4 and (4, false) gives
 * -1.
 */
package app.filelist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ResolveSelectedIndex extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int index;
    public boolean selected;

    public ResolveSelectedIndex(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Each call builds a new instance with arity three and the caller's continuation, copies
        // in both arguments and runs the body at once; any Number is accepted for the index and
        // truncated by intValue.
        int index = ((Number) p1).intValue();
        boolean selected = ((Boolean) p2).booleanValue();
        Continuation completion = (Continuation) p3;
        ResolveSelectedIndex continuation = new ResolveSelectedIndex(3, completion);
        continuation.index = index;
        continuation.selected = selected;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        int index = this.index;
        // -1 when nothing is selected
        return new Integer(this.selected ? index : -1);
    }
}
