package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import app.filemanager.Constants;
import e7.p_2;
import n7.c0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

import java.util.ArrayList;

/**
 * Submits the adapter's own selectedItems as its displayed list. The scope argument to create() is
 * ignored.
 */
public final class TransferListSubmitter extends i_2 implements p_2 {
    public final TransferAdapter adapter;

    public TransferListSubmitter(TransferAdapter transferAdapter, e_2 continuation) {
        super(2, continuation);
        this.adapter = transferAdapter;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new TransferListSubmitter(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((TransferListSubmitter) create((c0_2) obj, (e_2) obj2)).invokeSuspend(m_2.a);
        return m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        TransferAdapter transferAdapter = this.adapter;
        ArrayList arrayList = transferAdapter.selectedItems;
        String key = Constants.TAG;
        transferAdapter.submitList(arrayList);
        return m_2.a;
    }
}
