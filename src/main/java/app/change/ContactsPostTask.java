/*
 * Coroutine body that fetches the fragment's binding and hands a ScrollListToTop runnable to the
 * recycler view, returning Unit without waiting for the scroll. create discards its scope argument
 * because the body reads only the fragment. invoke builds a fresh instance through create before
 * running invokeSuspend directly.
 */
package app.change;

import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Queues ScrollListToTop on the contacts list's recycler view.
 */
public final class ContactsPostTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChangeContactsFragment fragment;

    public ContactsPostTask(ChangeContactsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsPostTask task = new ContactsPostTask(this.fragment, continuation);
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        return ((ContactsPostTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        ChangeContactsFragment changeContactsFragment = this.fragment;
        // The binding is used only to reach recyclerView; the posted runnable is given the
        // fragment itself, not this binding.
        FragmentSelectApkBinding airdropBottomsheetBinding = ChangeContactsFragment.requireBinding(changeContactsFragment);

        ScrollListToTop scrollToTop = new ScrollListToTop(changeContactsFragment, 13);
        // post defers it until the view's message queue reaches it, so it runs after this method
        // returns rather than inline.
        airdropBottomsheetBinding.recyclerView.post(scrollToTop);
        return Unit.INSTANCE;
    }
}
