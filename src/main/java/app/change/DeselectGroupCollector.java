package app.change;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import java.util.List;
import java.util.Set;

import app.model.ExpandableFileNode;

import e7.p_2;

import n7.c0_2;

import q7.t1_2;

import r6.m_2;

import kotlin.coroutines.ops.e_2;

import app.coroutine.i_2;

/**
 * Deselects a group by removing every entry matching any item (predicate type 2) and then the
 * group node itself.
 */
public final class DeselectGroupCollector extends i_2 implements p_2 {
   public final ExpendViewModel viewModel;
   public final List items;
   public final ExpandableFileNode node;

   public DeselectGroupCollector(ExpendViewModel expendViewModel, List list, ExpandableFileNode expandableFileNode, e_2 continuation) {
      super(2, continuation);
      viewModel = expendViewModel;
      items = list;
      node = expandableFileNode;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      return new DeselectGroupCollector(viewModel, items, node, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      DeselectGroupCollector deselectGroupCollector = (DeselectGroupCollector) this.create((c0_2) scope, (e_2) continuation);
      m_2 unit = m_2.a;
      deselectGroupCollector.invokeSuspend(unit);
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
         // With an empty items list, only the group node is removed.
         for (ExpandableFileNode item : (List<ExpandableFileNode>) items) {
            set.removeIf(new LambdaPredicate(2, new FileMatchPredicate(item, 2)));
         }

         set.remove(node);
      } while (!flow.i(previous, set));

      return m_2.a;
   }
}
