package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;
import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Starts the image fragment's three coroutines from one scope. create() stores that scope, and
 * each invoke builds a fresh instance.
 */
public final class TransferImageLauncher extends i_2 implements p_2 {
    public Object scope;
    public final TransferImageFragment fragment;

    public TransferImageLauncher(TransferImageFragment transferImageFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = transferImageFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        TransferImageLauncher p = new TransferImageLauncher(this.fragment, continuation);
        p.scope = obj;
        return p;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TransferImageLauncher) create((c0_2) obj, (e_2) obj2)).invokeSuspend(m_2.a);
        return m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        c0_2 coroutineScope = (c0_2) this.scope;
        TransferImageFragment transferImageFragment = this.fragment;
        // All three share the received scope and get a null continuation. They start in the order
        // listed.
        e0_2.W(coroutineScope, null, null, new ImageTransferLambda(transferImageFragment, null), 3);
        e0_2.W(coroutineScope, null, null, new ImageFragmentFlowLambda(transferImageFragment, null), 3);
        e0_2.W(coroutineScope, null, null, new ImageCollectCoroutine(transferImageFragment, null), 3);
        return m_2.a;
    }
}
