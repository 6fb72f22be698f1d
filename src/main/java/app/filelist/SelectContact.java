/*
 * Adds one ContactInfo to the contact selection in selectedContacts inside a coroutine, then bumps
 * the change version. create copies the view model and contact into a new instance for the given
 * continuation, and invoke runs its invokeSuspend at once without suspending.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.contacts.ContactInfo;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;
import kotlin.ResultKt;

/**
 * Adds storageItem, a ListItem, to the set held in selectedContacts, then bumps the view model's
 * change version.
 */
public final class SelectContact extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditModeViewModel viewModel;
    /**
     * The contact to add. An equal ContactInfo already in the set is not added twice, though the
     * store and the bump still happen.
     */
    public final ContactInfo storageItem;

    public SelectContact(EditModeViewModel viewModel, ContactInfo storageItem, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.storageItem = storageItem;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SelectContact(viewModel, storageItem, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SelectContact) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here before the set is read.
        ResultKt.throwOnFailure($result);
        MutableStateFlow flow = viewModel.selectedContacts;
        Object value;
        Set snapshot;
        // copy-on-write update, retried until compareAndSet succeeds
        do {
            // A retry happens only when the flow's value no longer equals this read, since
            // compareAndSet compares by equals.
            value = flow.getValue();
            // The copy is rebuilt from the value just read on every attempt, so an item added
            // concurrently is not lost and the stored set is never changed in place.
            snapshot = CollectionsKt.toMutableSet((Set) value);
            snapshot.add(storageItem);
        } while (!flow.compareAndSet(value, snapshot));
        // Runs once per call, after the loop has stored the new set.
        viewModel.bumpChangeVersion();
        return Unit.INSTANCE;
    }
}
