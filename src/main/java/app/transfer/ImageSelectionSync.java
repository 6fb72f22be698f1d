/*
 * Copies the current selection state into the TransferImageFragment's FileItemAdapter each time a
 * new set of selected group titles arrives. It combines three sources: the incoming set, the
 * edit-mode view model's selection for the fragment's load type, and the transfer view model's
 * date groups. It then asks the adapter to rebind every row.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.zalvenor.kreplacement.ui.files.FileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSelectionSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The set of selected group titles, stored as an Object by create and cast back to a Set in
     * invokeSuspend.
     */
    public Object selectedGroup;
    public final TransferImageFragment fragment;

    public ImageSelectionSync(TransferImageFragment transferImageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferImageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageSelectionSync v = new ImageSelectionSync(this.fragment, continuation);
        v.selectedGroup = obj;
        return v;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ImageSelectionSync) create((Set) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set set = (Set) this.selectedGroup;
        TransferImageFragment transferImageFragment = this.fragment;
        FileItemAdapter fileItemAdapter = transferImageFragment.adapter;
        // Throws if the fragment's adapter has not been initialized yet.
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The edit-mode selection for this load type is read once, at the moment this runs, not
        // observed.
        Set set2 = (Set) transferImageFragment.getEditModeViewModel().getFlowByType(transferImageFragment.getLoadType()).getValue();
        LinkedHashMap linkedHashMap = transferImageFragment.getTransferViewModel().dateGroups;
        Intrinsics.checkNotNullParameter(set, "selectedGroup");
        Intrinsics.checkNotNullParameter(set2, "selectedItems");
        Intrinsics.checkNotNullParameter(linkedHashMap, "map");
        // groupedItems is static on BaseFileItemAdapter, so replacing it here affects every
        // adapter that reads it.
        BaseFileItemAdapter.groupedItems.clear();
        BaseFileItemAdapter.groupedItems.putAll(linkedHashMap);
        // Each collection is cleared before it is refilled, so the adapter ends up with exactly
        // the new contents, and titles missing from the set become unselected.
        fileItemAdapter.selectedTitles.clear();
        fileItemAdapter.selectedTitles.addAll(set);
        fileItemAdapter.selectedItems.clear();
        fileItemAdapter.selectedItems.addAll(set2);
        // Marks positions 0 to getItemCount()-1 as changed and passes payload 101, which reaches
        // onBindViewHolder in its payload list, so rows can be updated partly instead of rebound
        // in full.
        fileItemAdapter.notifyItemRangeChanged(0, fileItemAdapter.getItemCount(), Integer.valueOf(101));
        return Unit.INSTANCE;
    }
}
