/*
 * Replaces an ExpendViewModel's selection with one new ExpandableFileNode for each given FileItem.
 * Each node is built from an id made of "child" and the item's position, the item's name, the
 * number 1, FileItem.copyOf of the item, false and null. The set is written to selectedFlow with
 * compareAndSet and rebuilt when another writer changed the value first. allSelected is not
 * touched.
 */
package app.change;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.ExpandableFileNode;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.change.ExpendViewModel;
import com.hncj.android.filemanager.model.FileItem;

import java.util.List;
import java.util.Set;

public final class FileItemsToSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<FileItem> $items;
    public final ExpendViewModel this$0;

    public FileItemsToSelection(ExpendViewModel expendViewModel, List<FileItem> list, Continuation continuation) {
        super(2, continuation);
        this$0 = expendViewModel;
        $items = list;
    }

    /** The form Kotlin callers build it by, as a block to run. */
    public FileItemsToSelection(ExpendViewModel expendViewModel, List<FileItem> list) {
        this(expendViewModel, list, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileItemsToSelection(this$0, $items, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FileItemsToSelection) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ExpendViewModel expendViewModel;
        MutableStateFlow stateFlowHolder;
        Object value;
        Set<Object> set;
        ResultKt.throwOnFailure(obj);
        // retry until the state accepts the new selection
        do {
            expendViewModel = this$0;
            stateFlowHolder = expendViewModel.selectedFlow;
            value = stateFlowHolder.getValue();
            set = CollectionsKt.toMutableSet((Set) value);
            set.clear();
            // index restarts at 0 on every retry, so ids depend only on position: items [a, b]
            // always get the ids child0 and child1.
            int index = 0;
            for (FileItem fileItem : $items) {
                set.add(new ExpandableFileNode("child" + index, fileItem.name, 1, FileItem.copyOf(fileItem), false, null));
                index++;
            }
        } while (!stateFlowHolder.compareAndSet(value, set));
        return Unit.INSTANCE;
    }
}
