package app.transfer;

import android.content.Context;

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;
import e7.p_2;
import n7.c0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Asks the view model to load contacts and passes a callback bound to this fragment.
 */
public final class ContactsLoader extends i_2 implements p_2 {
    public final TransferContactsFragment fragment;

    public ContactsLoader(TransferContactsFragment transferContactsFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = transferContactsFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ContactsLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ContactsLoader) create((c0_2) obj, (e_2) obj2)).invokeSuspend(m_2.a);
        return m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        TransferContactsFragment transferContactsFragment = this.fragment;
        TransferViewModel transferViewModel = (TransferViewModel) transferContactsFragment.transferViewModel.getValue();
        // requireContext() throws if the fragment is not attached, so this must run while it is
        // attached.
        Context contextRequireContext = transferContactsFragment.requireContext();
        com.bumptech.glide.c.p(contextRequireContext, "requireContext(...)");
        TransferViewModel.loadContacts(transferViewModel, contextRequireContext, new ContactsFragmentLambda(transferContactsFragment, 0));
        return m_2.a;
    }
}
