/*
 * Starts a contacts load for a TransferContactsFragment by calling the fragment's
 * TransferViewModel with the fragment's context and a ContactsFragmentLambda bound to the
 * fragment. It does nothing else and finishes with Unit as soon as loadContacts returns.
 */
package app.transfer;

import android.content.Context;

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferContactsFragment fragment;

    public ContactsLoader(TransferContactsFragment transferContactsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferContactsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactsLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ContactsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferContactsFragment transferContactsFragment = this.fragment;
        TransferViewModel transferViewModel = (TransferViewModel) transferContactsFragment.transferViewModel.getValue();
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment is attached.
        Context contextRequireContext = transferContactsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // Selector 0 is passed to ContactsFragmentLambda. Any result of loadContacts is ignored
        // here, so the fragment can only be reached through that object.
        TransferViewModel.loadContacts(transferViewModel, contextRequireContext, new ContactsFragmentLambda(transferContactsFragment, 0));
        return Unit.INSTANCE;
    }
}
