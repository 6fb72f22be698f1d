/*
 * Starts two sibling coroutines for a TransferSendFragment in the scope it receives and returns at
 * once without waiting for them. The scope arrives through create and is stored in scope.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TransferSendLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope given to create, stored as an Object and cast back before launching.
     */
    public Object scope;
    public final TransferSendFragment fragment;

    public TransferSendLauncher(TransferSendFragment transferSendFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferSendLauncher q2 = new TransferSendLauncher(this.fragment, continuation);
        q2.scope = obj;
        return q2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TransferSendLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TransferSendFragment transferSendFragment = this.fragment;
        // The two launches run independently: the flow coroutine starts first, but neither waits
        // for the other.
        CoroutineHelpersKt.launch(coroutineScope, null, null, new SendFragmentFlowLambda(transferSendFragment, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferSendCollectCoroutine(transferSendFragment, null), 3);
        return Unit.INSTANCE;
    }
}
