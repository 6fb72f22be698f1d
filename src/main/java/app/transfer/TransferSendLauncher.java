package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Starts the send fragment's two coroutines from one scope. create() stores that scope, and each
 * invoke builds a fresh instance.
 */
public final class TransferSendLauncher extends i_2 implements p_2 {
    public Object scope;
    public final TransferSendFragment fragment;

    public TransferSendLauncher(TransferSendFragment transferSendFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = transferSendFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        TransferSendLauncher q2 = new TransferSendLauncher(this.fragment, continuation);
        q2.scope = obj;
        return q2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TransferSendLauncher) create((c0_2) obj, (e_2) obj2)).invokeSuspend(m_2.a);
        return m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        c0_2 coroutineScope = (c0_2) this.scope;
        TransferSendFragment transferSendFragment = this.fragment;
        // Both share the received scope and get a null continuation. They start in the order
        // listed.
        e0_2.W(coroutineScope, null, null, new SendFragmentFlowLambda(transferSendFragment, null), 3);
        e0_2.W(coroutineScope, null, null, new TransferSendCollectCoroutine(transferSendFragment, null), 3);
        return m_2.a;
    }
}
