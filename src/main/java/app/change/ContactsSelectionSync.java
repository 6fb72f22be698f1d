/*
 * Applies a new set of selected contact keys to the contacts screen. It overwrites the adapter's
 * selectedKeys, asks every row to rebind, then updates the all-selected flag, the select-all
 * button label and the title counter. create stores the incoming Set in selected, and invoke runs
 * the body immediately. The fragment's adapter must already be assigned and its binding must be
 * non-null, or the body throws.
 */
package app.change;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.contacts.ContactEntry;
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsSelectionSync extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the Set passed to create; invokeSuspend casts it back to Set.
     */
    public Object         selected;
    public final ChangeContactsFragment fragment;


    public ContactsSelectionSync(ChangeContactsFragment changeContactsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeContactsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsSelectionSync task = new ContactsSelectionSync(this.fragment, continuation);
        task.selected = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Set selected = (Set) obj;
        Continuation continuation = (Continuation) obj2;
        return (Unit) ((ContactsSelectionSync) create(selected, continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set selected = (Set) this.selected;
        ChangeContactsFragment changeContactsFragment = this.fragment;
        ContactsAdapter contactsAdapter = changeContactsFragment.adapter;
        // An unassigned adapter throws UninitializedPropertyAccessException here, before any state
        // is touched.
        if (contactsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        Set selectedKeys = contactsAdapter.selectedKeys;

        // Clearing and then adding the whole incoming set leaves the adapter's set equal to the
        // new selection and drops keys that are no longer chosen.
        selectedKeys.clear();
        selectedKeys.addAll(selected);

        // Covers every position from 0 to getItemCount so each row redraws its check state; the
        // last argument reaches the adapter's bind call as a payload.
        contactsAdapter.notifyItemRangeChanged(0, contactsAdapter.getItemCount(),101);

        ListAdapter listAdapter = changeContactsFragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Iterable currentList = listAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");

        // Only ContactEntry rows count toward the total; other row types in the current list are
        // skipped.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : currentList) {
            if (obj2 instanceof ContactEntry) {
                arrayList.add(obj2);
            }
        }

        // Only the sizes are compared, not membership. Example: 5 selected with 5 entries gives
        // true. 0 selected with 0 entries gives false because of the isEmpty guard, so an empty
        // list never shows as all selected.
        if (selected.size() == arrayList.size() && (!selected.isEmpty())) {
            changeContactsFragment.getEditModeViewModel().setAllSelected(4, true);

            ViewBinding viewBinding = changeContactsFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentSelectApkBinding) viewBinding).btnAll.setText("取消全选");
        } else {

            changeContactsFragment.getEditModeViewModel().setAllSelected(4, false);
            ViewBinding viewBinding2 = changeContactsFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FragmentSelectApkBinding) viewBinding2).btnAll.setText("全选");
        }

        // The title shows selected over total. Example: 3 selected out of 5 entries makes it
        // 通讯录(3/5).
        ViewBinding viewBinding3 = changeContactsFragment.binding;
        Intrinsics.checkNotNull(viewBinding3);

        ((FragmentSelectApkBinding) viewBinding3).textTitle.setText("通讯录(" + selected.size() + "/" + arrayList.size() + ")");
        return Unit.INSTANCE;

    }
}
