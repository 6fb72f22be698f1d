/*
 * Coroutine body that, given a coroutine scope, starts ContactsLoader and
 * TransferContactsCollector in that scope, both bound to the same contacts fragment. It returns
 * right after the two launches and does not wait for either. create keeps the scope in scope, and
 * invokeSuspend casts it back to CoroutineScope.
 */
package app.transfer;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;
import kotlin.ResultKt;

public final class ContactsLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final TransferContactsFragment this$0;

    public ContactsLaunchCollector(TransferContactsFragment transferContactsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferContactsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsLaunchCollector contactsLaunchCollector = new ContactsLaunchCollector(this.this$0, continuation);
        contactsLaunchCollector.scope = obj;
        return contactsLaunchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsLaunchCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The two are launched one after the other with nothing awaited in between, so neither may
        // assume the other has already run or finished.
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ContactsLoader(this.this$0, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferContactsCollector(this.this$0, null), 3);
        return Unit.INSTANCE;
    }
}
