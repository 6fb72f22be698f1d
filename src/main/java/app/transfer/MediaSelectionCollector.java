/*
 * Coroutine body run with each emitted set of selected media keys. It replaces the contents of the
 * adapter's selectedItems with the set, rebinds all rows, then decides whether everything is
 * selected and updates the select-all state and button label. The adapter must be initialized;
 * otherwise an uninitialized-property exception is thrown before anything changes.
 */
package app.transfer;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.filelist.ContentItem;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.files.FileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment;

import java.util.ArrayList;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted Set, stored by create and read in invokeSuspend.
     */
    public Object selectedItems;
    public final TransferMediaFragment this$0;

    public MediaSelectionCollector(TransferMediaFragment transferMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferMediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaSelectionCollector mediaSelectionCollector = new MediaSelectionCollector(this.this$0, continuation);
        mediaSelectionCollector.selectedItems = obj;
        return mediaSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaSelectionCollector) create((Set) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set set = (Set) this.selectedItems;
        TransferMediaFragment transferMediaFragment = this.this$0;
        FileItemAdapter fileItemAdapter = transferMediaFragment.adapter;
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Set selectedKeys = fileItemAdapter.selectedItems;
        // Calling clear before addAll leaves the adapter's set holding exactly the emitted keys;
        // it is the same set object, refilled.
        selectedKeys.clear();
        selectedKeys.addAll(set);
        // Rebinds every row with payload 101 so that bound rows reflect the new selection.
        fileItemAdapter.notifyItemRangeChanged(0, fileItemAdapter.getItemCount(), Integer.valueOf(101));
        ListAdapter listAdapter = transferMediaFragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Iterable currentList = listAdapter.getCurrentList();
        ArrayList arrayList = new ArrayList();
        // Only ContentItem elements count toward the total. For example, 6 ContentItems plus other
        // elements with 6 selected keys count as all selected; with 0 items and 0 keys the
        // non-empty check keeps it false.
        for (Object next : currentList) {
            if (next instanceof ContentItem) {
                arrayList.add(next);
            }
        }
        // Every item is selected: the button offers to clear the selection
        if (set.size() == arrayList.size() && !set.isEmpty()) {
            transferMediaFragment.getEditModeViewModel().setAllSelected(transferMediaFragment.getLoadType(), true);
            ViewBinding binding = transferMediaFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentTransferMediaBinding) binding).btnAll.setText("取消全选");
        } else {
            transferMediaFragment.getEditModeViewModel().setAllSelected(transferMediaFragment.getLoadType(), false);
            ViewBinding binding = transferMediaFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentTransferMediaBinding) binding).btnAll.setText("全选");
        }
        return Unit.INSTANCE;
    }
}
