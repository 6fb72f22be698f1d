/*
 * Coroutine block that puts a group node and its items into ExpendViewModel.selectedFlow, first
 * dropping any existing entries matched by each item's FileMatchPredicate with type 0. The whole
 * change is committed in one compareAndSet, so observers see either the old selection or the
 * finished one.
 */
package app.change;

import kotlin.collections.CollectionsKt;
import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import java.util.List;
import java.util.Set;

import app.model.ExpandableFileNode;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ExpendRemoveCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpendViewModel viewModel;
    public final List items;
    public final ExpandableFileNode node;

    public ExpendRemoveCollector(ExpendViewModel expendViewModel, List list, ExpandableFileNode expandableFileNode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = expendViewModel;
        this.items = list;
        this.node = expandableFileNode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpendRemoveCollector(this.viewModel, this.items, this.node, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExpendRemoveCollector expendRemoveCollector = (ExpendRemoveCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        expendRemoveCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow flow = viewModel.selectedFlow;
        Object previous;
        Set set;
        do {
            Object value = flow.getValue();
            previous = value;
            set = CollectionsKt.toMutableSet((Set) value);
            // Removal runs before the adds, so entries matched for an item are replaced by the
            // item itself; with an empty items list only node is added.
            for (ExpandableFileNode item : (List<ExpandableFileNode>) this.items) {
                set.removeIf(new LambdaPredicate(0, new FileMatchPredicate(item, 0)));
            }
            set.addAll(this.items);
            set.add(this.node);
        } while (!flow.compareAndSet(previous, set));
        return Unit.INSTANCE;
    }
}
