/*
 * Replaces the contact selection with the contacts found in a list of contact rows inside a
 * coroutine, then calls markAllSelected with the index and true. Each attempt copies
 * selectedContacts, clears it, refills it from the list and tries compareAndSet, looping if
 * another writer got in first. The result depends only on the list, never on the contacts selected
 * before.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import app.contacts.ContactEntry;
import app.contacts.ContactItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;

/**
 * Replaces the contact selection in selectedContacts with the group of every ContactEntry in the list.
 * Index does not choose the flow here; it is only passed to markAllSelected.
 */
public final class SelectContacts extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried through create unchanged and read only once, after the store.
     */
    public final int index;
    public final List items;
    public final EditModeViewModel viewModel;

    public SelectContacts(EditModeViewModel editModeViewModel, int index, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.index = index;
        this.items = list;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int index = this.index;
        List list = this.items;
        return new SelectContacts(this.viewModel, index, list, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SelectContacts) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        Set mutableSet;
        Iterator it;
        ResultKt.throwOnFailure(result);
        EditModeViewModel editModeViewModel = this.viewModel;
        MutableStateFlow stateFlowHolder = editModeViewModel.selectedContacts;
        // A typed alias of the same list. Elements are still cast one by one while iterating.
        List<ContactItem> list = this.items;
        do {
            value = stateFlowHolder.getValue();
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            // Earlier contact selections are dropped. The result holds only what the list
            // supplies.
            mutableSet.clear();
            it = list.iterator();
            while (it.hasNext()) {
                // This cast throws ClassCastException for any element that is not a ContactItem.
                // Other ContactItem kinds are skipped.
                ContactItem contactItem = (ContactItem) it.next();
                if (contactItem instanceof ContactEntry) {
                    // Each entry's contact field is stored, not the row itself. Example:
                    // [ContactEntry(p), another ContactItem, ContactEntry(q), ContactEntry(p)]
                    // stores {p, q}.
                    mutableSet.add(((ContactEntry) contactItem).contact);
                }
            }
        } while (!stateFlowHolder.compareAndSet(value, mutableSet));
        // Called once after compareAndSet succeeds, and this path makes no direct
        // bumpChangeVersion call. An empty list also reaches here, with an empty set stored.
        EditModeViewModel.markAllSelected(editModeViewModel, this.index, true);
        return Unit.INSTANCE;
    }
}
