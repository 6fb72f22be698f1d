/*
 * Replaces one selection set with the file items found in a list inside a coroutine. The flow is
 * chosen by index through getFlowByType. Each attempt copies its value, clears the copy, refills
 * it from the list and tries compareAndSet, retrying if another writer changed the set. After the
 * store, markAllSelected is called with the same index and true.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;

/**
 * Replaces the selection set chosen by index with the file items found in the list, then calls
 * markAllSelected with true.
 */
public final class SelectFiles extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final List items;
    public final EditModeViewModel viewModel;

    public SelectFiles(EditModeViewModel editModeViewModel, int index, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.index = index;
        this.items = list;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int index = this.index;
        List list = this.items;
        // The list reference is shared with the new instance, not copied.
        return new SelectFiles(this.viewModel, index, list, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SelectFiles) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        Set mutableSet;
        Iterator it;
        // A failed resume result is rethrown before the flow is looked up.
        ResultKt.throwOnFailure(result);
        EditModeViewModel editModeViewModel = this.viewModel;
        int index = this.index;
        // Resolved once. The same index is later passed to markAllSelected.
        MutableStateFlow selectionFlow = editModeViewModel.getFlowByType(index);
        // Elements are read as Object, so mixed rows are allowed and nothing here casts them up
        // front.
        List<ListItem> list = this.items;
        do {
            value = selectionFlow.getValue();
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            // The result holds only what the list supplies. Every earlier selection in this set is
            // dropped.
            mutableSet.clear();
            it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Both wrapped ContentItem and bare FileItem elements count. Any other element,
                // such as a GroupItem header, is skipped. Duplicates collapse because the target
                // is a set.
                if (next instanceof ContentItem) {
                    // A ContentItem contributes its item field, not the row. Example: [GroupItem,
                    // ContentItem(f1), f2, ContentItem(f1)] stores {f1, f2}.
                    mutableSet.add(((ContentItem) next).item);
                }
                if (next instanceof FileItem) {
                    mutableSet.add(next);
                }
            }
        } while (!selectionFlow.compareAndSet(value, mutableSet));
        // This runs once, after the compareAndSet has succeeded.
        EditModeViewModel.markAllSelected(editModeViewModel, index, true);
        return Unit.INSTANCE;
    }
}
