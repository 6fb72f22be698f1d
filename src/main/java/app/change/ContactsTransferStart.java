/*
 * Starts loading contacts for a ChangeContactsFragment through its TransferViewModel, passing the
 * fragment's context and a ContactsClickAction built from the fragment and 0 as the callback. The
 * view model is read from the fragment's transferViewModel holder with getValue each time the body
 * runs; invoke creates a new instance and runs its body with Unit.
 */
package app.change;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;

public final class ContactsTransferStart extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeContactsFragment this$0;

    public ContactsTransferStart(ChangeContactsFragment changeContactsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = changeContactsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactsTransferStart(this.this$0, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsTransferStart) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChangeContactsFragment changeContactsFragment = this.this$0;
        TransferViewModel transferViewModel = (TransferViewModel) changeContactsFragment.transferViewModel.getValue();
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment has a context.
        Context requireContext = changeContactsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // loadContacts is called statically, with the view model as its first argument; the 0 goes
        // to ContactsClickAction unchanged.
        TransferViewModel.loadContacts(transferViewModel, requireContext, new ContactsClickAction(changeContactsFragment, 0));
        return Unit.INSTANCE;
    }
}
