/*
 * Coroutine block that clears a group and its listed items from ExpendViewModel.selectedFlow in
 * one atomic update. Each element of items removes whatever its FileMatchPredicate with type 2
 * accepts, and then the group node itself is removed directly.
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

public final class DeselectGroupCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ExpendViewModel viewModel;
   public final List items;
   public final ExpandableFileNode node;

   public DeselectGroupCollector(ExpendViewModel expendViewModel, List list, ExpandableFileNode expandableFileNode, Continuation continuation) {
      super(2, continuation);
      viewModel = expendViewModel;
      items = list;
      node = expandableFileNode;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DeselectGroupCollector(viewModel, items, node, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      DeselectGroupCollector deselectGroupCollector = (DeselectGroupCollector) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      deselectGroupCollector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      ResultKt.throwOnFailure(value);
      MutableStateFlow flow = viewModel.selectedFlow;
      Object previous;
      Set set;
      // When a commit fails, the whole pass, including every removeIf, is redone against the newer
      // set, so the result never mixes two snapshots.
      do {
         Object current = flow.getValue();
         previous = current;

         set = CollectionsKt.toMutableSet((Set) current);
         for (ExpandableFileNode item : (List<ExpandableFileNode>) items) {
            set.removeIf(new LambdaPredicate(2, new FileMatchPredicate(item, 2)));
         }

         // Removing the node does nothing when it isn't present. If nothing at all was removed,
         // the new set equals the old one, and the state flow, which conflates equal values, emits
         // nothing.
         set.remove(node);
      } while (!flow.compareAndSet(previous, set));

      return Unit.INSTANCE;
   }
}
