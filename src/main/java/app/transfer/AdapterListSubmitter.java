/*
 * Coroutine body that, when run, takes the adapter's own selectedItems and passes them back to
 * that same adapter's submitList. It uses no input from its scope argument; create only copies the
 * captured $adapter into a new instance.
 */
package app.transfer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import kotlin.ResultKt;

public final class AdapterListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferAdapter $adapter;

    public AdapterListSubmitter(TransferAdapter transferAdapter, Continuation continuation) {
        super(2, continuation);
        this.$adapter = transferAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdapterListSubmitter(this.$adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdapterListSubmitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // selectedItems is read when this runs, not when the instance is built, so it picks up any
        // change to the selection made before the coroutine starts.
        this.$adapter.submitList(this.$adapter.selectedItems);
        return Unit.INSTANCE;
    }
}
