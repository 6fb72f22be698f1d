/*
 * Coroutine body that, run in a CoroutineScope, starts two child coroutines for one
 * ChangeContactsFragment: ContactsTransferStart and ObserveSelectedItems. create copies the
 * fragment into a new instance and stores the scope it is given. invoke calls create and then runs
 * invokeSuspend directly, so on that path the scope is set before the body casts and uses it.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ContactsLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChangeContactsFragment        fragment;
    public Object         scope;

    public ContactsLaunchTask(ChangeContactsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsLaunchTask task = new ContactsLaunchTask(this.fragment, continuation);
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        return ((ContactsLaunchTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; invoke passes Unit, so on that path it
        // does not throw.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ChangeContactsFragment airDropFragment = this.fragment;
        // Neither launch waits for its child, so both children run concurrently under the caller's
        // scope and this body returns Unit straight away.
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ContactsTransferStart(airDropFragment, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ObserveSelectedItems(airDropFragment, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
