/*
 * Collector for each list of media nodes emitted to ChangeMediaFragment. For every list it toggles
 * the empty-state view, submits the list to the adapter, recomputes the fragment's totalCount and
 * cachedItems, and then launches a MediaFlowCollector. create stores the emitted list in value,
 * and invoke runs invokeSuspend on the fresh instance at once, so all of this happens without
 * suspending.
 */
package app.change;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentSelectMediaBinding;
import com.zalvenor.kreplacement.ui.change.ChangeImageExpendAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;
import com.hncj.android.filemanager.model.FileItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.view.ViewKt;
import app.filemanager.Constants;


import app.model.ExpandableFileNode;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeMediaFragment fragment;
    /**
     * The List given to create, which invokeSuspend reads, so it is only valid on instances made
     * by create.
     */
    public Object value;

    public MediaListCollector(ChangeMediaFragment changeMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeMediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaListCollector mediaListCollector = new MediaListCollector(this.fragment, continuation);
        mediaListCollector.value = obj;
        return mediaListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaListCollector mediaListCollector = (MediaListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.value;
        ChangeMediaFragment changeMediaFragment = this.fragment;
        ViewBinding viewBinding = changeMediaFragment.binding;
        // checkNotNull throws NullPointerException if the fragment's binding is null, before
        // anything is updated.
        Intrinsics.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((FragmentSelectMediaBinding) viewBinding).emptyBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // The empty view is shown exactly when the list has no nodes. This happens before the
        // adapter check, so the view is already updated even when the adapter turns out to be
        // unset.
        ViewKt.setVisible(constraintLayout, list.isEmpty());
        ChangeImageExpendAdapter changeImageExpendAdapter = changeMediaFragment.adapter;
        if (changeImageExpendAdapter != null) {
            changeImageExpendAdapter.submitList(list);
            Iterator iterator = list.iterator();
            int childCount = 0;
            // totalCount sums children.size() over the submitted nodes, e.g. groups with 3 and 4
            // children give 7, and an empty list gives 0.
            while (iterator.hasNext()) {
                childCount += ((ExpandableFileNode) iterator.next()).children.size();
            }
            changeMediaFragment.totalCount = childCount;
            ArrayList arrayList = changeMediaFragment.cachedItems;
            // cachedItems is cleared first, so afterwards it mirrors only the latest list: one new
            // node per submitted node, in the same order, with fileItem passed through
            // FileItem.copyOf when non-null and kept as null otherwise.
            arrayList.clear();
            // keep detached copies of the submitted nodes
            for (ExpandableFileNode expandableFileNode : (List<ExpandableFileNode>) list) {
                FileItem fileItem = expandableFileNode.fileItem;
                arrayList.add(new ExpandableFileNode(expandableFileNode.id, expandableFileNode.name, expandableFileNode.count, fileItem != null ? FileItem.copyOf(fileItem) : null, expandableFileNode.isGroup, expandableFileNode.children, expandableFileNode.expanded));
            }
            LifecycleOwner viewLifecycleOwner = changeMediaFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // Launched on the view lifecycle scope with the IO dispatcher, so a new MediaFlowCollector starts
            // for every emitted list.
            CoroutineHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), null, new MediaFlowCollector(changeMediaFragment, null), 2);
            return Unit.INSTANCE;
        }
        // With no adapter set, the list is not submitted, and totalCount and cachedItems are left
        // unchanged.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
