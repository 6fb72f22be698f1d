/*
 * Reacts to each boolean it is handed: on true it resets the select-all flag for the fragment's
 * current list, snapshots the contents of both record adapters into one list, and hands that list
 * to ReplaceRecordsJob on the IO dispatcher. A false value does nothing. create unboxes the value
 * into a field, and invokeSuspend reads it back.
 */
package app.recordlist;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecordSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed from a Boolean in create, so a null value would throw before the body runs.
     */
    public boolean selected;
    public final RecordListFragment fragment;

    public RecordSelectionCollector(RecordListFragment $receiver, Continuation completion) {
        super(2, completion);
        fragment = $receiver;
    }

    public RecordSelectionCollector(RecordListFragment fragment) {
        this(fragment, null);
    }

    @Override
    public final Continuation create(Object selected, Continuation completion) {
        RecordSelectionCollector recordSelectionCollector = new RecordSelectionCollector(fragment, completion);
        recordSelectionCollector.selected = ((Boolean) selected).booleanValue();
        return recordSelectionCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RecordSelectionCollector) create((Boolean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Only true triggers work; repeated false values return at once.
        if (selected) {
            RecordListFragment fragment = this.fragment;
            RecordViewModel viewModel = RecordListFragment.getViewModel(fragment);
            // atomically reset the select-mode flow of the current list to false
            if (RecordListFragment.getLoadType(fragment) == 0) {
                MutableStateFlow sentSelectAll = viewModel.sentSelectAll;
                Object current;
                // The compare-and-set retry loop ends only once false is stored, even if another
                // writer changed the value between the read and the set.
                do {
                    current = sentSelectAll.getValue();
                } while (!sentSelectAll.compareAndSet(current, Boolean.FALSE));
            } else {
                MutableStateFlow receivedSelectAll = viewModel.receivedSelectAll;
                Object current;
                do {
                    current = receivedSelectAll.getValue();
                } while (!receivedSelectAll.compareAndSet(current, Boolean.FALSE));
            }
            // Records from the first adapter come first, then those of the second; for example, 3
            // and 2 items give a five-item list in that order.
            ArrayList pairedRecords = new ArrayList<>();
            ListAdapter recordAdapter = fragment.recordAdapter;
            // A lateinit adapter that has not been assigned yet throws
            // UninitializedPropertyAccessException instead of returning null.
            if (recordAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
                throw null;
            }
            List currentList = recordAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            // The current lists are copied into pairedRecords, so later list submissions to the
            // adapters do not alter what the job receives.
            pairedRecords.addAll(CollectionsKt.toList(currentList));
            recordAdapter = fragment.secondRecordAdapter;
            if (recordAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
                throw null;
            }
            List currentList2 = recordAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
            pairedRecords.addAll(CollectionsKt.toList(currentList2));
            RecordViewModel recordViewModel = RecordListFragment.getViewModel(fragment);
            // The load type is read again here, after the flag reset, and passed to the job
            // together with the snapshot.
            int loadType = RecordListFragment.getLoadType(fragment);
            // The job runs in the view model's scope, so it is cancelled only when that ViewModel
            // is cleared, and this method returns without waiting for it.
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(recordViewModel), Dispatchers.getIO(), null, new ReplaceRecordsJob(recordViewModel, loadType, pairedRecords, null), 2);
        }
        return Unit.INSTANCE;
    }
}
