/*
 * Coroutine block that removes one ExpandableFileNode, or the entries matched for it, from
 * ExpendViewModel.selectedFlow. It takes no input from create, so invoke makes a fresh copy and
 * runs invokeSuspend, which finishes without suspending.
 */
package app.change;

import kotlin.collections.CollectionsKt;
import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import java.util.Set;

import app.model.ExpandableFileNode;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DeselectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ExpendViewModel viewModel;
   public final ExpandableFileNode node;

   public DeselectCollector(ExpendViewModel expendViewModel, ExpandableFileNode expandableFileNode, Continuation continuation) {
      super(2, continuation);
      viewModel = expendViewModel;
      node = expandableFileNode;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DeselectCollector(viewModel, node, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      DeselectCollector deselectCollector = (DeselectCollector) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      deselectCollector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      ResultKt.throwOnFailure(value);
      MutableStateFlow flow = viewModel.selectedFlow;
      Object previous;
      Set set;
      // Each pass copies the current set, edits the copy and commits it with compareAndSet. If
      // another writer changed the flow in between, the loop retries from a fresh read, so no
      // concurrent selection change is lost and the old set is never mutated.
      do {
         Object current = flow.getValue();
         previous = current;

         set = CollectionsKt.toMutableSet((Set) current);
         // A group node is removed as itself; any other node removes every element that its
         // FileMatchPredicate with type 1 accepts.
         if (node.isGroup) {
            set.remove(node);
         } else {
            set.removeIf(new LambdaPredicate(1, new FileMatchPredicate(node, 1)));
         }
      } while (!flow.compareAndSet(previous, set));

      return Unit.INSTANCE;
   }
}
