/*
 * Replaces one category's selection in a ChangeViewModel with the items of a given list, then
 * tells the view model to update that category. selectionFor(type) picks the MutableStateFlow. The
 * new set is written with compareAndSet, so if another writer changes the value first, the set is
 * rebuilt instead of overwriting that change. Only ContentItem elements, which contribute their
 * inner item, and FileItem elements enter the set; anything else is ignored.
 */
package app.change;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.filelist.ContentItem;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import java.util.List;
import java.util.Set;

public final class ChangeSelectionUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Object> $selected;
    public final int $type;
    public final ChangeViewModel this$0;

    public ChangeSelectionUpdate(ChangeViewModel changeViewModel, int type, List<Object> list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = changeViewModel;
        this.$type = type;
        this.$selected = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangeSelectionUpdate(this.this$0, this.$type, this.$selected, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeSelectionUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChangeViewModel changeViewModel;
        int type;
        MutableStateFlow stateFlowHolder;
        Object value;
        Set<Object> set;
        ResultKt.throwOnFailure(obj);
        changeViewModel = this.this$0;
        type = this.$type;
        stateFlowHolder = changeViewModel.selectionFor(type);
        // retry until the state accepts the new selection
        do {
            value = stateFlowHolder.getValue();
            // The copy is cleared at once, so none of the old contents survive; each attempt
            // builds a fresh set from $selected alone.
            set = CollectionsKt.toMutableSet((Set) value);
            set.clear();
            for (Object obj2 : this.$selected) {
                // A ContentItem adds its item field, not itself, while a FileItem adds itself.
                // Example: [ContentItem wrapping a, FileItem b, a String] yields {a, b}.
                if (obj2 instanceof ContentItem) {
                    set.add(((ContentItem) obj2).item);
                }
                if (obj2 instanceof FileItem) {
                    set.add(obj2);
                }
            }
        } while (!stateFlowHolder.compareAndSet(value, set));
        // Runs only after compareAndSet succeeds, so updateSelection sees a state that already
        // holds the new set.
        changeViewModel.updateSelection(type, true, false);
        return Unit.INSTANCE;
    }
}
