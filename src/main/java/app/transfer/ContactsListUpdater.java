/*
 * Pushes a loaded contacts list into a TransferContactsFragment: it toggles the empty view, hands
 * the list to the fragment's adapter and sets the title counter. The list is captured at
 * construction and create copies it into each new instance, so every run uses that same list and
 * ignores the scope argument.
 */
package app.transfer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;
import androidx.core.view.ViewKt;
import app.contacts.ContactEntry;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list handed to the adapter; it may mix ContactEntry items with other row types, which
     * are not counted in the title.
     */
    public final List contacts;
    public final TransferContactsFragment fragment;

    public ContactsListUpdater(TransferContactsFragment transferContactsFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferContactsFragment;
        this.contacts = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactsListUpdater(this.fragment, this.contacts, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ContactsListUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The value of invokeSuspend is discarded, so callers always get Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferCompanion transferCompanion = TransferContactsFragment.companion;
        TransferContactsFragment transferContactsFragment = this.fragment;
        ConstraintLayout root = ((FragmentTransferContactsBinding) transferContactsFragment.binding).emptyView.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        List list = this.contacts;
        // The empty view shows only when the list has no elements at all, non-contact rows
        // included.
        ViewKt.setVisible(root, list.isEmpty());
        ListAdapter listAdapter = transferContactsFragment.adapter;
        if (listAdapter == null) {
            // Throws if the fragment's adapter was not set up before this runs.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The whole list, non-contact rows included, goes to the adapter, while only ContactEntry
        // items are counted below.
        listAdapter.submitList(list);
        // Only actual contact entries count towards the title, not headers
        ArrayList contactEntries = new ArrayList();
        for (Object item : list) {
            if (item instanceof ContactEntry) {
                contactEntries.add(item);
            }
        }
        ((FragmentTransferContactsBinding) transferContactsFragment.binding).textTip.setText("\u8054\u7cfb\u4eba(" + contactEntries.size() + ')');
        return Unit.INSTANCE;
    }
}
