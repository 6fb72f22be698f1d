/*
 * Coroutine body run with each emitted set of selected contact keys: it copies the set into the
 * adapter, rebinds all rows, then updates the select-all state and button label. The set replaces
 * the contents of the adapter's selectedKeys in place; the set object itself is kept, so any other
 * holder of that set sees the change. It then counts the ContactEntry items in the adapter's
 * current list and compares that count with the set's size to decide whether everything is
 * selected.
 */
package app.transfer;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.contacts.ContactEntry;
import kotlin.Lazy;
import kotlin.Unit;
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;

import java.util.ArrayList;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted Set, stored by create and read in invokeSuspend.
     */
    public Object selectedItems;
    public final TransferContactsFragment this$0;

    public ContactsSelectionCollector(TransferContactsFragment transferContactsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferContactsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsSelectionCollector contactsSelectionCollector = new ContactsSelectionCollector(this.this$0, continuation);
        contactsSelectionCollector.selectedItems = obj;
        return contactsSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsSelectionCollector) create((Set) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set set = (Set) this.selectedItems;
        TransferContactsFragment transferContactsFragment = this.this$0;
        ContactsAdapter contactsAdapter = transferContactsFragment.adapter;
        if (contactsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Set selectedKeys = contactsAdapter.selectedKeys;
        // Calling clear before addAll makes selectedKeys equal to the emitted set, so keys that
        // are no longer selected are dropped.
        selectedKeys.clear();
        selectedKeys.addAll(set);
        // Every bound row is rebound against the updated selectedKeys, using payload 101.
        contactsAdapter.notifyItemRangeChanged(0, contactsAdapter.getItemCount(), Integer.valueOf(101));
        ListAdapter listAdapter = transferContactsFragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Iterable currentList = listAdapter.getCurrentList();
        // Only ContactEntry elements count toward the total, so elements of other types in the
        // list cannot block the all-selected case.
        ArrayList arrayList = new ArrayList();
        for (Object next : currentList) {
            if (next instanceof ContactEntry) {
                arrayList.add(next);
            }
        }
        // Only sizes are compared. With 4 contacts and 4 selected keys the state is all selected.
        // With 0 contacts and 0 keys, the non-empty check keeps it false.
        int size = set.size();
        int size1 = arrayList.size();
        Lazy editModeViewModelLazy = transferContactsFragment.editModeViewModelLazy;
        // Every contact is selected: the button offers to clear the selection
        if (size == size1 && !set.isEmpty()) {
            ((EditModeViewModel) editModeViewModelLazy.getValue()).setAllSelected(TransferContactsFragment.getLoadType(transferContactsFragment), true);
            ViewBinding binding = transferContactsFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentTransferContactsBinding) binding).btnAll.setText("取消全选");
        } else {
            ((EditModeViewModel) editModeViewModelLazy.getValue()).setAllSelected(TransferContactsFragment.getLoadType(transferContactsFragment), false);
            ViewBinding binding = transferContactsFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentTransferContactsBinding) binding).btnAll.setText("全选");
        }
        return Unit.INSTANCE;
    }
}
