/*
 * Applies an emitted set of selected items to TransferImageFragment. The adapter's selectedItems
 * is replaced with the set and every row is rebound; then the set size is compared with the number
 * of ContentItem entries in the adapter's current list. When the two match and are non-zero, edit
 * mode is marked all-selected, the button reads 取消全选 and every date group is selected. Otherwise
 * all-selected is cleared, the button reads 全选, and the groups are either all deselected or
 * synced. The group updates run on Dispatchers.IO in the edit-mode view model's scope and are not
 * awaited.
 */
package app.transfer;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.filelist.ContentItem;
import app.filelist.SetAllGroupsSelected;
import app.filelist.SyncSelectionState;
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.files.FileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Set from create. Only its size decides the all-selected case; its members are not
     * checked against the list.
     */
    public Object L$0;
    public final TransferImageFragment this$0;

    public SelectionUpdateCoroutine(TransferImageFragment transferImageFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferImageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionUpdateCoroutine selectionUpdateCoroutine = new SelectionUpdateCoroutine(this.this$0, continuation);
        selectionUpdateCoroutine.L$0 = obj;
        return selectionUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionUpdateCoroutine selectionUpdateCoroutine = (SelectionUpdateCoroutine) create((Set) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set set = (Set) this.L$0;
        TransferImageFragment transferImageFragment = this.this$0;
        FileItemAdapter fileItemAdapter = transferImageFragment.fileAdapter;
        // The adapter must be initialised before any selection update arrives, or this throws.
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(set, "selectedItems");
        // The adapter's set is cleared and refilled in place rather than replaced, so it matches
        // the emitted set after this call.
        Set set2 = fileItemAdapter.selectedItems;
        set2.clear();
        set2.addAll(set);
        // Every row from 0 to getItemCount is rebound with payload 101, instead of resubmitting
        // the list.
        fileItemAdapter.notifyItemRangeChanged(0, fileItemAdapter.getItemCount(), 101);
        ListAdapter listAdapter = transferImageFragment.fileAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Iterable currentList = listAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // Only ContentItem entries in the current list count toward the total compared below.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : currentList) {
            if (obj2 instanceof ContentItem) {
                arrayList.add(obj2);
            }
        }
        // Example: with 4 ContentItems, a set of 4 takes the all-selected branch, while a set of 3
        // or of 0 takes the else branch. An empty set with an empty list also goes to the else
        // branch because of the isEmpty check.
        if (set.size() == arrayList.size() && !set.isEmpty()) {
            EditModeViewModel editModeViewModel = transferImageFragment.getEditModeViewModel();
            int loadType = transferImageFragment.getLoadType();
            // The all-selected flag is set to true for the fragment's load type.
            editModeViewModel.setAllSelected(loadType, true);
            ViewBinding binding = transferImageFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentTransferMediaBinding) binding).btnAll.setText("取消全选");
            EditModeViewModel editModeViewModel2 = transferImageFragment.getEditModeViewModel();
            LinkedHashMap linkedHashMap = transferImageFragment.getTransferViewModel().dateGroups;
            Intrinsics.checkNotNullParameter(linkedHashMap, "map");
            // Passing true to SetAllGroupsSelected marks every key of dateGroups as selected.
            coroutines.CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(editModeViewModel2), Dispatchers.getIO(), null, new SetAllGroupsSelected(editModeViewModel2, true, linkedHashMap, null), 2);
        } else {
            EditModeViewModel editModeViewModel3 = transferImageFragment.getEditModeViewModel();
            int loadType2 = transferImageFragment.getLoadType();
            // The same flag is cleared to false for the load type whenever the selection is not
            // complete.
            editModeViewModel3.setAllSelected(loadType2, false);
            ViewBinding binding = transferImageFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentTransferMediaBinding) binding).btnAll.setText("全选");
            // An empty selection uses SetAllGroupsSelected with false for every key. A partial
            // selection uses SyncSelectionState against the same map instead.
            if (set.isEmpty()) {
                EditModeViewModel editModeViewModel4 = transferImageFragment.getEditModeViewModel();
                LinkedHashMap linkedHashMap2 = transferImageFragment.getTransferViewModel().dateGroups;
                Intrinsics.checkNotNullParameter(linkedHashMap2, "map");
                coroutines.CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(editModeViewModel4), Dispatchers.getIO(), null, new SetAllGroupsSelected(editModeViewModel4, false, linkedHashMap2, null), 2);
            } else {
                EditModeViewModel editModeViewModel5 = transferImageFragment.getEditModeViewModel();
                LinkedHashMap linkedHashMap3 = transferImageFragment.getTransferViewModel().dateGroups;
                Intrinsics.checkNotNullParameter(linkedHashMap3, "map");
                // SyncSelectionState gets the same dateGroups map but, unlike the two other
                // branches, no Boolean.
                coroutines.CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(editModeViewModel5), Dispatchers.getIO(), null, new SyncSelectionState(editModeViewModel5, linkedHashMap3, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
