/*
 * Forwards an emitted List to TransferSendFragment's TransferAdapter by launching a
 * TransferAdapterCountUpdater with that adapter and list on Dispatchers.IO. create stores the list
 * in L$0, and invoke runs invokeSuspend once with Unit. If the fragment's adapter is still null,
 * an uninitialized-property exception is thrown instead of launching.
 */
package app.transfer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The List from create, passed unchanged to the updater.
     */
    public Object L$0;
    public final TransferSendFragment this$0;

    public SendListUpdateCoroutine(TransferSendFragment transferSendFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferSendFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendListUpdateCoroutine sendListUpdateCoroutine = new SendListUpdateCoroutine(this.this$0, continuation);
        sendListUpdateCoroutine.L$0 = obj;
        return sendListUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendListUpdateCoroutine sendListUpdateCoroutine = (SendListUpdateCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendListUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        TransferAdapter transferAdapter = this.this$0.adapter;
        // Only a set adapter reaches the launch; the null case falls through to the throw below.
        if (transferAdapter != null) {
            Intrinsics.checkNotNullParameter(list, "currentList");
            // The updater gets a scope from CoroutineScopeKt.CoroutineScope rather than this coroutine's scope. This method
            // returns Unit right after handing it off.
            coroutines.CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new TransferAdapterCountUpdater(transferAdapter, list, null), 3);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
