/*
 * Coroutine body run with each emitted list of results on the stop screen. A non-empty list is
 * passed to adapter1 through addResults, and an empty one is ignored. create keeps the list in
 * items for invokeSuspend. The body also reads the TransferManager's items, which makes
 * transferManagerLazy create its value if it has not done so yet.
 */
package app.transfer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.transfer.TransferResultAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;

import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class StopResultsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final TransferStopFragment this$0;

    public StopResultsCollector(TransferStopFragment transferStopFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferStopFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StopResultsCollector stopResultsCollector = new StopResultsCollector(this.this$0, continuation);
        stopResultsCollector.items = obj;
        return stopResultsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopResultsCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        // These values are evaluated but not used
        new Integer(list.size());
        TransferStopFragment transferStopFragment = this.this$0;
        new Integer(((TransferManager) transferStopFragment.transferManagerLazy.getValue()).items.size());
        // With an empty list, adapter1 is never read, so that case cannot raise the
        // uninitialized-adapter exception.
        if (!list.isEmpty()) {
            TransferResultAdapter transferResultAdapter = transferStopFragment.adapter1;
            if (transferResultAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                throw null;
            }
            // The emitted list goes straight to addResults, as in ResultsCollector.
            transferResultAdapter.addResults(list);
        }
        return Unit.INSTANCE;
    }
}
