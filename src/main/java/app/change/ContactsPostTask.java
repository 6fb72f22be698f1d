package app.change;

import androidx.camera.core.impl.c;
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;

import e7.p_2;
import n7.c0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Queues c on the contacts list's recycler view.
 */
public final class ContactsPostTask extends i_2 implements p_2 {

    public final ChangeContactsFragment fragment;

    public ContactsPostTask(ChangeContactsFragment fragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        ContactsPostTask task = new ContactsPostTask(this.fragment, continuation);
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        c0_2 scope = (c0_2) obj;
        e_2 continuation = (e_2) obj2;

        return ((ContactsPostTask) create(scope, continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);

        ChangeContactsFragment changeContactsFragment = this.fragment;
        FragmentSelectApkBinding airdropBottomsheetBinding = ChangeContactsFragment.requireBinding(changeContactsFragment);

        c c = new c(changeContactsFragment, 13);
        // post defers c until the view's message queue reaches it, so it runs after this method
        // returns rather than inline.
        airdropBottomsheetBinding.recyclerView.post(c);
        return m_2.a;
    }
}
