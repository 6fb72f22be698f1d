/*
 * Starts three sibling coroutines for a TransferImageFragment in the scope it receives and returns
 * right after launching them, without waiting. The scope comes in through create and is kept in
 * scope until invokeSuspend casts it back.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TransferImageLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope given to create; all three children are launched into it.
     */
    public Object scope;
    public final TransferImageFragment fragment;

    public TransferImageLauncher(TransferImageFragment transferImageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferImageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferImageLauncher p = new TransferImageLauncher(this.fragment, continuation);
        p.scope = obj;
        return p;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TransferImageLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TransferImageFragment transferImageFragment = this.fragment;
        // Each launch passes the same fragment and a null continuation. They start in this order,
        // but nothing here makes one wait for another.
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ImageTransferLambda(transferImageFragment, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ImageFragmentFlowLambda(transferImageFragment, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ImageCollectCoroutine(transferImageFragment, null), 3);
        return Unit.INSTANCE;
    }
}
