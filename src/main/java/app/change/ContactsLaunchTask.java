package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;

import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Hands two child tasks for the contacts screen to W, both on the scope received by invoke.
 */
public final class ContactsLaunchTask extends i_2 implements p_2 {

    public final ChangeContactsFragment        fragment;
    public Object         scope;

    public ContactsLaunchTask(ChangeContactsFragment fragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        ContactsLaunchTask task = new ContactsLaunchTask(this.fragment, continuation);
        // The scope is kept in a field because invokeSuspend reads it from here, not from its own
        // argument.
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        c0_2 coroutineScope = (c0_2) obj;
        e_2 continuation = (e_2) obj2;

        return ((ContactsLaunchTask) create(coroutineScope, continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        c0_2 coroutineScope = (c0_2) this.scope;
        ChangeContactsFragment airDropFragment = this.fragment;
        e0_2.W(coroutineScope, null, null, new ContactsTransferStart(airDropFragment, null), 3);
        e0_2.W(coroutineScope, null, null, new ObserveSelectedItems(airDropFragment, (e_2) null), 3);
        return m_2.a;
    }
}
