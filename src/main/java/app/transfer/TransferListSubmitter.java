/*
 * Submits a TransferAdapter's own selectedItems list back to that adapter, so the displayed rows
 * follow the current selection. The coroutine takes no input, and the scope argument only passes
 * through create.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TransferListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferAdapter adapter;

    public TransferListSubmitter(TransferAdapter transferAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = transferAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TransferListSubmitter(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TransferListSubmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The value of invokeSuspend is discarded, so callers always get Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferAdapter transferAdapter = this.adapter;
        // Nothing is copied, so the list submitted is the adapter's own selectedItems object.
        ArrayList arrayList = transferAdapter.selectedItems;
        transferAdapter.submitList(arrayList);
        return Unit.INSTANCE;
    }
}
