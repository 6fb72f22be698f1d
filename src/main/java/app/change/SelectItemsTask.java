/*
 * Replaces the selection flow that ChangeViewModel.selectionFor returns for position with the file
 * items found in the given list. ContentItem elements contribute their item field, and FileItem
 * elements are added as they are. Any other element is skipped, so an empty or unmatched list
 * empties that selection. No updateSelection call follows, and create just copies model, position
 * and list into a fresh instance.
 */
package app.change;

import kotlin.collections.CollectionsKt;
import app.filelist.ContentItem;
import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.Set;
import kotlin.ResultKt;

public final class SelectItemsTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChangeViewModel model;
    public final int               position;
    public final List             list;

    public SelectItemsTask(ChangeViewModel changeViewModel, int position,List list, Continuation continuation) {
        super(2, continuation);
        this.model = changeViewModel;
        this.position = position;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectItemsTask task = new SelectItemsTask(this.model,  this.position, this.list, continuation);
        return task;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {

        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        return ((SelectItemsTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // The flow is looked up once, outside the retry loop, so every retry writes to the same
        // flow.
        MutableStateFlow stateFlowHolder = model.selectionFor(this.position);
        Object value;
        Set set;
        do {
            value = stateFlowHolder.getValue();
            set = CollectionsKt.toMutableSet((Set) value);
            set.clear();
            // The list is walked again on every retry, rebuilding the set from scratch after the
            // clear.
            Iterable iterableItem  = this.list;

            for (Object item : iterableItem) {
                if (item instanceof ContentItem) {
                    set.add(((ContentItem) item).item);
                }
                // The two checks are separate ifs, not else-if, so an element matching both adds
                // both values; the set still keeps one copy of each.
                if (item instanceof FileItem) {
                    set.add(item);
                }
            }

        } while (!stateFlowHolder.compareAndSet(value, set));
        return Unit.INSTANCE;
    }
}
