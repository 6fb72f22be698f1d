/*
 * Applies one select-mode value to the records list as a coroutine body: create binds the Boolean
 * to a fresh instance, which invokeSuspend then reads. Each adapter field is checked just before
 * use and throws UninitializedPropertyAccessException if unset, so steps before it have already
 * run. A record adapter's flag change and its full-range refresh always happen together, and only
 * when the flag actually differs.
 */
package app.recordlist;

import androidx.recyclerview.widget.ConcatAdapter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.FeedAdAdapter;
import com.zalvenor.kreplacement.ui.record.RecordAdapter;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Collector for the select-mode boolean. True removes the feed ad adapter from the concat adapter
 * and puts both record adapters into select mode. False puts the ad adapter back and leaves select
 * mode.
 */
public final class SelectModeToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create on the new copy; the instance from the one-argument constructor keeps
     * false, and invoke never runs that instance's own body.
     */
    public boolean selected;
    public final RecordListFragment fragment;

    public SelectModeToggleCollector(RecordListFragment $receiver, Continuation completion) {
        super(2, completion);
        fragment = $receiver;
    }

    /**
     * Leaves the completion null, for use as the collector passed to collectLatest.
     */
    public SelectModeToggleCollector(RecordListFragment fragment) {
        this(fragment, null);
    }

    @Override
    public final Continuation create(Object selected, Continuation completion) {
        SelectModeToggleCollector feedAdapterToggleCollector = new SelectModeToggleCollector(fragment, completion);
        feedAdapterToggleCollector.selected = ((Boolean) selected).booleanValue();
        return feedAdapterToggleCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-Boolean value fails the cast with ClassCastException, and a null one fails when
        // create unboxes it.
        return ((SelectModeToggleCollector) create((Boolean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resumption rethrows here; there are no suspension points, so the whole switch
        // runs in one pass.
        ResultKt.throwOnFailure($result);
        RecordAdapter recordAdapter;
        if (selected) {
            // All three adapter fields are read from the fragment on every run, so adapters
            // replaced on it are picked up.
            ConcatAdapter concatAdapter = fragment.concatAdapter;
        	if (concatAdapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
            FeedAdAdapter feedAdAdapter = fragment.feedAdAdapter;
            if (feedAdAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedAdAdapter");
                throw null;
            }
            // removeAdapter returns false when the ad adapter is not present, so a repeated true
            // changes nothing here.
            concatAdapter.removeAdapter(feedAdAdapter);
            recordAdapter = fragment.recordAdapter;
            if (recordAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
                throw null;
            }
            // The guard refreshes rows only on a real change, so a repeated true does not redraw
            // every row.
            if (!recordAdapter.selectMode) {
                recordAdapter.selectMode = true;
                // RecyclerView passes this payload to onBindViewHolder in its payloads list. Every
                // refresh in these collectors uses the same value.
                recordAdapter.notifyItemRangeChanged(0, recordAdapter.getItemCount(), Integer.valueOf(101));
            }
            // The second adapter is guarded on its own flag, so one adapter may redraw while the
            // other does not.
            recordAdapter = fragment.secondRecordAdapter;
            if (recordAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
                throw null;
            }
            if (!recordAdapter.selectMode) {
                recordAdapter.selectMode = true;
                recordAdapter.notifyItemRangeChanged(0, recordAdapter.getItemCount(), Integer.valueOf(101));
            }
        } else {
            // Leaving select mode keeps the same order: ad adapter first, then each record
            // adapter.
            ConcatAdapter concatAdapter2 = fragment.concatAdapter;
            if (concatAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            FeedAdAdapter feedAdAdapter2 = fragment.feedAdAdapter;
            if (feedAdAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedAdAdapter");
                throw null;
            }
            // Index 1 places the ad adapter after the concat adapter's first child. At least one
            // child must already be present, or addAdapter throws for an index out of range.
            concatAdapter2.addAdapter(1, feedAdAdapter2);
            RecordAdapter recordAdapter2 = fragment.recordAdapter;
            if (recordAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
                throw null;
            }
            // This mirrors the guard above: rows are redrawn only when select mode was actually
            // on.
            if (recordAdapter2.selectMode) {
                recordAdapter2.selectMode = false;
                // For example, an adapter with 12 rows gets notifyItemRangeChanged(0, 12, 101), so
                // rows 0 through 11 rebind with 101 in their payloads.
                recordAdapter2.notifyItemRangeChanged(0, recordAdapter2.getItemCount(), Integer.valueOf(101));
            }
            recordAdapter2 = fragment.secondRecordAdapter;
            if (recordAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
                throw null;
            }
            // With selectMode already false, nothing is redrawn for this adapter.
            if (recordAdapter2.selectMode) {
                recordAdapter2.selectMode = false;
                recordAdapter2.notifyItemRangeChanged(0, recordAdapter2.getItemCount(), Integer.valueOf(101));
            }
        }
        return Unit.INSTANCE;
    }
}
