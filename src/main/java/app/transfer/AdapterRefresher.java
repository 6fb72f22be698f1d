/*
 * Coroutine body that asks the transfer adapter to rebind every row with a payload of 101, leaving
 * the list itself unchanged. create only copies the captured $adapter into a new instance, and the
 * scope argument is not used.
 */
package app.transfer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;

import java.util.ArrayList;
import kotlin.ResultKt;

public final class AdapterRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferAdapter $adapter;

    public AdapterRefresher(TransferAdapter transferAdapter, Continuation continuation) {
        super(2, continuation);
        this.$adapter = transferAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdapterRefresher(this.$adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdapterRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferAdapter transferAdapter = this.$adapter;
        ArrayList safeList = transferAdapter.progressList;
        // The range starts at position 0 and covers getItemCount() rows, so an empty adapter gets
        // a zero-length range. Passing a payload lets RecyclerView call the payload form of
        // onBindViewHolder instead of doing a full rebind.
        transferAdapter.notifyItemRangeChanged(0, transferAdapter.getItemCount(), new Integer(101));
        return Unit.INSTANCE;
    }
}
