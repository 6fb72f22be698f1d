/*
 * Submits TransferResultAdapter's own resultItems list to the adapter, so the rows are rebuilt
 * from it. No argument is taken beyond the scope: create builds a fresh instance bound to the same
 * adapter, and invoke runs invokeSuspend once and always returns Unit.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferResultAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ResultAdapterRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferResultAdapter this$0;

    public ResultAdapterRefreshCoroutine(TransferResultAdapter transferResultAdapter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferResultAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultAdapterRefreshCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultAdapterRefreshCoroutine resultAdapterRefreshCoroutine = (ResultAdapterRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resultAdapterRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferResultAdapter transferResultAdapter = this.this$0;
        // If resultItems is the same list object the adapter already holds, ListAdapter treats the
        // submission as unchanged and no rows update.
        transferResultAdapter.submitList(transferResultAdapter.resultItems);
        return Unit.INSTANCE;
    }
}
