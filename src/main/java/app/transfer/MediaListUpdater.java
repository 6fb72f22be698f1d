/*
 * Shows a new media list in a TransferMediaFragment. It toggles the empty view and keeps only
 * ContentItem elements; for load types 2 and 3 it writes a counted title and submits the filtered
 * list to the adapter. Any other load type returns after the empty-view update. The list arrives
 * as the argument of create and is stored in items.
 */
package app.transfer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment;
import app.filelist.ContentItem;
import androidx.core.view.ViewKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the incoming list as an Object; invokeSuspend casts it to a List.
     */
    public Object items;
    public final TransferMediaFragment fragment;

    public MediaListUpdater(TransferMediaFragment transferMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferMediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaListUpdater s = new MediaListUpdater(this.fragment, continuation);
        s.items = obj;
        return s;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MediaListUpdater) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        TransferCompanion transferCompanion = TransferMediaFragment.Companion;
        TransferMediaFragment transferMediaFragment = this.fragment;
        ConstraintLayout root = ((FragmentTransferMediaBinding) transferMediaFragment.binding).emptyView.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Emptiness is judged on the unfiltered list, so a list holding only non-ContentItem
        // elements keeps the empty view hidden while the adapter receives an empty list.
        ViewKt.setVisible(root, list.isEmpty());
        ArrayList mediaItems = new ArrayList();
        for (Object item : list) {
            if (item instanceof ContentItem) {
                mediaItems.add(item);
            }
        }
        // The count and the submitted list use only ContentItem elements; one header and four
        // ContentItem objects give a size of 4.
        int size = mediaItems.size();
        // Cases 2 and 3 differ only in the title label, and their adapter handling is the same.
        switch (transferMediaFragment.getLoadType()) {
            case 2:
                FragmentTransferMediaBinding fragmentTransferMediaBinding = (FragmentTransferMediaBinding) transferMediaFragment.binding;
                // The title is a fixed label followed by the filtered count in parentheses.
                fragmentTransferMediaBinding.textTip.setText("\u89c6\u9891(" + size + ")");
                ListAdapter transferMediaListAdapter = transferMediaFragment.adapter;
                if (transferMediaListAdapter != null) {
                    transferMediaListAdapter.submitList(mediaItems);
                    return Unit.INSTANCE;
                }
                // Throws if the adapter was not initialized before a list arrived.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 3:
                FragmentTransferMediaBinding fragmentTransferMediaBinding2 = (FragmentTransferMediaBinding) transferMediaFragment.binding;
                fragmentTransferMediaBinding2.textTip.setText("\u97f3\u9891(" + size + ")");
                ListAdapter transferMediaListAdapter2 = transferMediaFragment.adapter;
                if (transferMediaListAdapter2 != null) {
                    transferMediaListAdapter2.submitList(mediaItems);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            // For other load types the filtered list is never submitted and the title is
            // unchanged, so the adapter keeps its previous contents.
            default:
                return Unit.INSTANCE;
        }
    }
}
