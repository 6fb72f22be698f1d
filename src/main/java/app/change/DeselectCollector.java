package app.change;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import java.util.Set;

import app.model.ExpandableFileNode;

import e7.p_2;

import n7.c0_2;

import q7.t1_2;

import r6.m_2;

import kotlin.coroutines.ops.e_2;

import app.coroutine.i_2;

/**
 * Deselects a node in selectedFlow. A selected node is removed by identity; otherwise every entry
 * matching FileMatchPredicate type 1 is removed.
 */
public final class DeselectCollector extends i_2 implements p_2 {
   public final ExpendViewModel viewModel;
   public final ExpandableFileNode node;

   public DeselectCollector(ExpendViewModel expendViewModel, ExpandableFileNode expandableFileNode, e_2 continuation) {
      super(2, continuation);
      viewModel = expendViewModel;
      node = expandableFileNode;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      return new DeselectCollector(viewModel, node, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      DeselectCollector deselectCollector = (DeselectCollector) this.create((c0_2) scope, (e_2) continuation);
      m_2 unit = m_2.a;
      deselectCollector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      com.bumptech.glide.e_2.v(value);
      t1_2 flow = viewModel.selectedFlow;
      Object previous;
      Set set;
      // Each pass recomputes the set from a fresh getValue. The loop repeats until flow.i returns
      // true.
      do {
         Object current = flow.getValue();
         previous = current;

         set = s6.q_2.B0((Set) current);
         if (node.selected) {
            set.remove(node);
         } else {
            set.removeIf(new LambdaPredicate(1, new FileMatchPredicate(node, 1)));
         }
      } while (!flow.i(previous, set));

      return m_2.a;
   }
}
