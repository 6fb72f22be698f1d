package app.transfer;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.app.ApkAdapter;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import java.util.ArrayList;
import java.util.Set;

import e7.p_2;
import model.ApkItem;
import r6.d_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Applies an emitted selection set to the app list and keeps the select-all flag and button label
 * in step with it.
 */
public final class AppSelectionLambda extends i_2 implements p_2 {
   public Object selectedItems;
   public final TransferAppFragment fragment;

   public AppSelectionLambda(TransferAppFragment fragment, e_2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      AppSelectionLambda lambda = new AppSelectionLambda(this.fragment, continuation);
      lambda.selectedItems = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      AppSelectionLambda lambda = (AppSelectionLambda)this.create((Set)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      Set selected = (Set)this.selectedItems;
      TransferAppFragment appFragment = this.fragment;
      ApkAdapter adapter = appFragment.adapter;
      if (adapter == null) {
         com.bumptech.glide.c.X("adapter");
         throw null;
      }
      com.bumptech.glide.c.q(selected, "selectedItems");
      Set adapterSelection = adapter.selectedItems;
      // This replaces rather than merges, so the adapter's set ends up equal to the emitted one.
      adapterSelection.clear();
      adapterSelection.addAll(selected);
      // 101 is the partial-refresh payload for the selection state
      adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Integer.valueOf(101));
      ListAdapter listAdapter = appFragment.adapter;
      if (listAdapter == null) {
         com.bumptech.glide.c.X("adapter");
         throw null;
      }
      Iterable currentList = listAdapter.getCurrentList();
      com.bumptech.glide.c.p(currentList, "getCurrentList(...)");
      ArrayList apkItems = new ArrayList<>();
      // Only ApkItem rows count toward the total; other rows in the list are skipped.
      for (Object item : currentList) {
         if (item instanceof ApkItem) {
            apkItems.add(item);
         }
      }

      int selectedCount = selected.size();
      int apkCount = apkItems.size();
      d_2 editModeViewModelLazy = appFragment.editModeViewModelLazy;
      // All counts as selected only when the sizes match and something is selected, so an empty
      // list with an empty selection stays unselected. Example: 3 of 3 apps gives true, 2 of 3
      // gives false.
      if (selectedCount == apkCount && !selected.isEmpty()) {
         ((EditModeViewModel)editModeViewModelLazy.getValue()).setAllSelected(TransferAppFragment.editModeOwner(appFragment), true);
         // The button text follows the flag set just above.
         ViewBinding binding = appFragment.binding;
         com.bumptech.glide.c.n(binding);
         ((FragmentTransferContactsBinding)binding).selectAll.setText("\u53d6\u6d88\u5168\u9009");
      } else {
         ((EditModeViewModel)editModeViewModelLazy.getValue()).setAllSelected(TransferAppFragment.editModeOwner(appFragment), false);
         ViewBinding binding = appFragment.binding;
         com.bumptech.glide.c.n(binding);
         ((FragmentTransferContactsBinding)binding).selectAll.setText("\u5168\u9009");
      }

      return m_2.a;
   }
}
