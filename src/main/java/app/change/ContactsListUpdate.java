/*
 * Shows a new contacts list in a ChangeContactsFragment. The empty view is toggled according to
 * whether the given list is empty, and then the list's ContactEntry elements are submitted to the
 * fragment's ListAdapter. The list is captured at construction and passed on by create; invoke
 * runs the body with Unit.
 */
package app.change;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.core.view.ViewKt;
import app.contacts.ContactEntry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $items;
    public final ChangeContactsFragment this$0;

    public ContactsListUpdate(ChangeContactsFragment changeContactsFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = changeContactsFragment;
        this.$items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactsListUpdate(this.this$0, this.$items, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsListUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean showEmpty;
        ResultKt.throwOnFailure(obj);
        ChangeContactsFragment changeContactsFragment = this.this$0;
        ConstraintLayout constraintLayout = ChangeContactsFragment.requireBinding(changeContactsFragment).emptyView.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        List list = this.$items;
        // The check uses the raw list, so a list holding only elements that are not ContactEntry
        // hides the empty view while the adapter receives an empty list.
        if (list.isEmpty()) {
            showEmpty = true;
        } else {
            showEmpty = false;
        }
        // the empty view is shown only when there are no items
        ViewKt.setVisible(constraintLayout, showEmpty);
        ListAdapter listAdapter = changeContactsFragment.adapter;
        // The empty view is updated before the adapter check, so it changes even when the adapter
        // is missing and the call ends at throwUninitializedPropertyAccessException.
        if (listAdapter != null) {
            Iterable iterable = list;
            ArrayList arrayList = new ArrayList();
            // Filtering keeps the order and drops other types: [ContactEntry a, other,
            // ContactEntry b] submits [a, b].
            for (Object obj2 : iterable) {
                if (obj2 instanceof ContactEntry) {
                    arrayList.add(obj2);
                }
            }
            // A new list object is passed on each run, so ListAdapter diffs it against the list it
            // showed before.
            listAdapter.submitList(arrayList);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
