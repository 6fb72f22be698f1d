/*
 * Row callbacks for the media list. toggleExpanded rewrites the adapter's list to show or hide a
 * node's children, and setItemChecked adds or removes a node in ExpendViewModel.selectedFlow. Both
 * reach their state through the ChangeMediaFragment passed in, whose adapter must be set before
 * toggleExpanded is called, or it throws UninitializedPropertyAccessException.
 */
package app.change;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

import com.zalvenor.kreplacement.ui.change.ChangeImageExpendAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;
import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;


import app.model.ExpandableFileNode;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItemCallback {
    public final ChangeMediaFragment fragment;

    public MediaItemCallback(ChangeMediaFragment changeMediaFragment) {
        this.fragment = changeMediaFragment;
    }

    /**
     * position must be the index of this node in the adapter's current list, and when collapsing,
     * its children must sit directly after it. The expanded flag is read from the argument but
     * written on the list entry at position.
     */
    public final void toggleExpanded(ExpandableFileNode expandableFileNode, int position) {
        Intrinsics.checkNotNullParameter(expandableFileNode, "data");
        boolean expanded = expandableFileNode.expanded;
        ChangeMediaFragment changeMediaFragment = this.fragment;
        List list = expandableFileNode.children;
        if (expanded) {
            ChangeImageExpendAdapter adapter = changeMediaFragment.adapter;
            if (adapter != null) {
                ArrayList arrayList = new ArrayList();
                List currentList = adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                arrayList.addAll(currentList);
                ((ExpandableFileNode) arrayList.get(position)).expanded = false;
                // Collapsing removes exactly children.size() rows after position: for position 2
                // with 3 children, subList(3, 6) is cleared, and an empty children list leaves the
                // rows untouched.
                if (!list.isEmpty()) {
                    int firstChild = position + 1;
                    arrayList.subList(firstChild, list.size() + firstChild).clear();
                }
                // submitList receives a new ArrayList while the node objects inside it are shared
                // with the old list, so the clicked row is also notified directly with payload
                // 102.
                adapter.submitList(arrayList);
                adapter.notifyItemRangeChanged(position, 1, 102);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ChangeImageExpendAdapter adapter = changeMediaFragment.adapter;
        if (adapter != null) {
            ArrayList withChildren = new ArrayList();
            List currentList = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            withChildren.addAll(currentList);
            ((ExpandableFileNode) withChildren.get(position)).expanded = true;
            if (!list.isEmpty()) {
                // Expanding inserts the children in their stored order right after the node, e.g.
                // at indices 3, 4 and 5 for a node at 2 with three children.
                withChildren.addAll(position + 1, list);
            }
            adapter.submitList(withChildren);
            adapter.notifyItemRangeChanged(position, 1, 102);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void setItemChecked(ExpandableFileNode expandableFileNode, boolean checked) {
        ChangeMediaFragment changeMediaFragment = this.fragment;
        // Checking is applied synchronously with a read-copy-compareAndSet loop. Unchecking is
        // handed to DeselectCollector on the view model scope with the IO dispatcher, so the
        // removal lands later.
        if (checked) {
            ExpendViewModel expendViewModel = changeMediaFragment.getExpendViewModel();
            MutableStateFlow flow;
            Object previous;
            Set set;
            do {
                flow = expendViewModel.selectedFlow;
                Object value = flow.getValue();
                previous = value;
                set = CollectionsKt.toMutableSet((Set) value);
                set.add(expandableFileNode);
            } while (!flow.compareAndSet(previous, set));

        } else {
            ExpendViewModel expendViewModel2 = changeMediaFragment.getExpendViewModel();
            expendViewModel2.getClass();
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(expendViewModel2), Dispatchers.getIO(), null, new DeselectCollector(expendViewModel2, expandableFileNode, null), 2);
        }
    }
}
