/*
 * Applies a newly emitted item list to TransferImageFragment's media screen. It shows the empty
 * view when the list is empty, sets the tip label to the count of ContentItem entries, submits the
 * whole list to the adapter, then copies the view model's dateGroups into
 * BaseFileItemAdapter.groupedItems. The list comes in through create into L$0, and invoke runs
 * invokeSuspend once with Unit. The fragment's binding must be non-null and fileAdapter must be
 * set, or the checks throw.
 */
package app.transfer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import androidx.core.view.ViewKt;
import app.filelist.ContentItem;
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The List given to create. Entries that are not ContentItem still go to the adapter but are
     * left out of the count.
     */
    public Object L$0;
    public final TransferImageFragment this$0;

    public ImageListUpdateCoroutine(TransferImageFragment transferImageFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferImageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageListUpdateCoroutine imageListUpdateCoroutine = new ImageListUpdateCoroutine(this.this$0, continuation);
        imageListUpdateCoroutine.L$0 = obj;
        return imageListUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageListUpdateCoroutine imageListUpdateCoroutine = (ImageListUpdateCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imageListUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        TransferCompanion companion = TransferImageFragment.Companion;
        TransferImageFragment transferImageFragment = this.this$0;
        ViewBinding binding = transferImageFragment.binding;
        // Throws if the fragment's view binding has been cleared, so this must run only while the
        // view exists.
        Intrinsics.checkNotNull(binding);
        ConstraintLayout constraintLayout = ((FragmentTransferMediaBinding) binding).emptyView.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // Only a list with no entries shows the empty view. A non-empty list hides it even when
        // none of its entries is a ContentItem.
        ViewKt.setVisible(constraintLayout, list.isEmpty());
        // Example: a list with two entries that are not ContentItem and three ContentItem entries
        // gives size 3 and the tip 图片(3), while all five entries are submitted.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : list) {
            if (obj2 instanceof ContentItem) {
                arrayList.add(obj2);
            }
        }
        int size = arrayList.size();
        ViewBinding binding2 = transferImageFragment.binding;
        Intrinsics.checkNotNull(binding2);
        FragmentTransferMediaBinding fragmentTransferMediaBinding = (FragmentTransferMediaBinding) binding2;
        fragmentTransferMediaBinding.textTip.setText("图片(" + size + ")");
        ListAdapter listAdapter = transferImageFragment.fileAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter receives the unfiltered list, not the ContentItem subset counted above.
        listAdapter.submitList(list);
        if (transferImageFragment.fileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // dateGroups is read after submitList, so groupedItems ends up with whatever the view
        // model holds at this moment.
        LinkedHashMap linkedHashMap = transferImageFragment.getTransferViewModel().dateGroups;
        Intrinsics.checkNotNullParameter(linkedHashMap, "map");
        LinkedHashMap linkedHashMap2 = BaseFileItemAdapter.groupedItems;
        // groupedItems is a static map shared by every BaseFileItemAdapter. It is cleared and
        // refilled from dateGroups so that it mirrors the map after each update.
        linkedHashMap2.clear();
        linkedHashMap2.putAll(linkedHashMap);
        return Unit.INSTANCE;
    }
}
