/*
 * Mirrors each selection set it receives into both record adapters, then decides whether
 * everything is selected. For each adapter it replaces the adapter's selectedItems contents and
 * asks every row to rebind with a payload. It then compares the combined row count with the
 * selection size and reports the result to the view model for the fragment's current load type.
 */
package app.recordlist;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.RecordAdapter;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import kotlin.jvm.functions.Function2;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set in create and cast back to Set in invokeSuspend.
     */
    public Object selectedItems;
    public final RecordListFragment fragment;

    public SelectedItemsCollector(RecordListFragment $receiver, Continuation completion) {
        super(2, completion);
        fragment = $receiver;
    }

    public SelectedItemsCollector(RecordListFragment fragment) {
        this(fragment, null);
    }

    @Override
    public final Continuation create(Object selectedItems, Continuation completion) {
        SelectedItemsCollector selectedItemsCollector = new SelectedItemsCollector(fragment, completion);
        selectedItemsCollector.selectedItems = selectedItems;
        return selectedItemsCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectedItemsCollector) create((Set) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Set selectedItems = (Set) this.selectedItems;
    	RecordListFragment fragment = this.fragment;
    	RecordAdapter recordAdapter1 = fragment.recordAdapter;
        if (recordAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
            throw null;
        }
        // The null check on the incoming set runs only after the first adapter has been confirmed
        // initialized.
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        Set selectedItems2 = recordAdapter1.selectedItems;
        // Clearing before adding replaces the old selection rather than merging it with the new
        // one.
        selectedItems2.clear();
        selectedItems2.addAll(selectedItems);
        // Every row, from 0 to the item count, is marked changed with an Integer payload, which
        // RecyclerView passes to the adapter's payload-aware bind.
        recordAdapter1.notifyItemRangeChanged(0, recordAdapter1.getItemCount(), Integer.valueOf(101));
        RecordAdapter recordAdapter2 = fragment.secondRecordAdapter;
        if (recordAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
            throw null;
        }
        Set selectedItems3 = recordAdapter2.selectedItems;
        selectedItems3.clear();
        selectedItems3.addAll(selectedItems);
        recordAdapter2.notifyItemRangeChanged(0, recordAdapter2.getItemCount(), Integer.valueOf(101));
        ListAdapter listAdapter = fragment.recordAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
            throw null;
        }
        // The item counts are read after the notifications, which do not change them.
        int count1 = listAdapter.getItemCount();
        listAdapter = fragment.secondRecordAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
            throw null;
        }
        int count2 = listAdapter.getItemCount();
        int sum = count1 + count2;
        int selectedCount = selectedItems.size();
        // Only the sizes are compared, not which items are in the set: 4 + 3 rows with 7 selected
        // items gives true. When both adapters are empty and the set is empty, isEmpty forces
        // false, so an empty list never counts as all selected.
        if (sum == selectedCount && !selectedItems.isEmpty()) {
            RecordListFragment.getViewModel(fragment).setAllSelected(RecordListFragment.getLoadType(fragment), true);
        } else {
            RecordListFragment.getViewModel(fragment).setAllSelected(RecordListFragment.getLoadType(fragment), false);
        }
        return Unit.INSTANCE;
    }
}
