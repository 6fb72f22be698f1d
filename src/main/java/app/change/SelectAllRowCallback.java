/*
 * Turns taps in the select-all list into action objects. A checkbox tap finds the row's view
 * holder and runs SelectAllClickAction on its item view; a row tap runs FragmentSwitchAction on
 * the fragment's root view.
 */
package app.change;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvenor.kreplacement.ui.change.FragmentSwitchAction;
import com.zalvenor.kreplacement.ui.change.SelectAllAdapter;
import com.zalvenor.kreplacement.ui.change.SelectAllClickAction;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import kotlin.jvm.internal.Ref;

/**
 * The select-all rows' callback: a checkbox tap changes the row's selection, a row tap opens its
 * picker.
 */
public final class SelectAllRowCallback {
   public final SelectAllFragment fragment;

   public SelectAllRowCallback(SelectAllFragment fragment) {
      this.fragment = fragment;
   }

   /** A row's checkbox was tapped while drawn in [state] (-1 none, 0 some, 1 all selected). */
   public final void selectAllItem(int state, int position) {
      // The state is boxed in a Ref.IntRef so that the action shares one mutable holder for it.
      Ref.IntRef selectState = new Ref.IntRef();
      selectState.element = state;
      RecyclerView recyclerView = fragment.binding.recyclerView;
      // The row must be laid out: findViewHolderForAdapterPosition returns null otherwise, and
      // reading itemView then throws.
      SelectAllAdapter.SelectAllViewHolder holder =
            (SelectAllAdapter.SelectAllViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
      new SelectAllClickAction(selectState, holder, this, position).invoke(holder.itemView);
   }

   /** A row was tapped: its picker opens. */
   public final void onFragmentSwitched(int position) {
      new FragmentSwitchAction(this, position).invoke(fragment.requireView());
   }

}
