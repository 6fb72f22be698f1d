/*
 * Puts the nodes from a list of ExpandableFileNode entries into an ExpendViewModel's selection and
 * marks everything as selected. A group node contributes its children and a plain node contributes
 * itself. The set is written to selectedFlow with compareAndSet and rebuilt from scratch whenever
 * another writer changed the value first. allSelected is set to true only after the write
 * succeeds.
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

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ExpendSelectionUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<ExpandableFileNode> $items;
    public final ExpendViewModel this$0;

    public ExpendSelectionUpdate(ExpendViewModel expendViewModel, List<ExpandableFileNode> list, Continuation continuation) {
        super(2, continuation);
        this$0 = expendViewModel;
        $items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpendSelectionUpdate(this$0, $items, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpendSelectionUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            for (ExpandableFileNode expandableFileNode : $items) {
                // A group adds its children, not itself: [group g holding c1 and c2, leaf d]
                // yields {c1, c2, d}. Children are added as they are, whether or not they are
                // groups themselves.
                if (expandableFileNode.isGroup) {
                    Iterator it = expandableFileNode.children.iterator();
                    while (it.hasNext()) {
                        set.add((ExpandableFileNode) it.next());
                    }
                } else {
                    set.add(expandableFileNode);
                }
            }
        } while (!stateFlowHolder.compareAndSet(value, set));
        // This is set regardless of how many nodes were added, so an empty $items ends with an
        // empty set and allSelected true.
        if (!expendViewModel.allSelected) {
            expendViewModel.allSelected = true;
        }
        return Unit.INSTANCE;
    }
}
