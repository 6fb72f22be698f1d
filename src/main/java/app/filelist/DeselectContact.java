/*
 * Removes one contact from the view model's contact selection inside a coroutine, then bumps the
 * change version. create copies the captured view model and entry into a new instance tied to the
 * given continuation, and invoke runs that instance's invokeSuspend straight away. invokeSuspend
 * edits selectedContacts by copy and compareAndSet, and calls bumpChangeVersion only after the new
 * set is stored.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import app.contacts.ContactInfo;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Set;
import kotlin.ResultKt;

/**
 * Removes one ContactInfo from the contact selection held in selectedContacts, then calls
 * bumpChangeVersion.
 */
public final class DeselectContact extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The contact to drop. remove matches it against the set by equals, so an equal but distinct
     * ContactInfo is also removed.
     */
    public final ContactInfo entry;
    public final EditModeViewModel viewModel;

    public DeselectContact(EditModeViewModel editModeViewModel, ContactInfo contactGroup, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.entry = contactGroup;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new DeselectContact(this.viewModel, this.entry, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((DeselectContact) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        Set mutableSet;
        // On a normal start the argument is Unit and nothing is thrown. A failed result is
        // rethrown before the set is touched.
        ResultKt.throwOnFailure(result);
        EditModeViewModel editModeViewModel = this.viewModel;
        MutableStateFlow stateFlowHolder = editModeViewModel.selectedContacts;
        ContactInfo contactGroup = this.entry;
        // Retry until compareAndSet succeeds. A concurrent change between the read and the write
        // causes the removal to run again on the newer set. The original set is copied, never
        // mutated.
        do {
            value = stateFlowHolder.getValue();
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            mutableSet.remove(contactGroup);
        } while (!stateFlowHolder.compareAndSet(value, mutableSet));
        // This runs even when the group was absent and the set is unchanged.
        editModeViewModel.bumpChangeVersion();
        // The body never suspends, so the coroutine always finishes in this one call.
        return Unit.INSTANCE;
    }
}
