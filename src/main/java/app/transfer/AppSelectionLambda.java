/*
 * Coroutine block that takes a set of selected items and mirrors it into the app picker's list and
 * its select-all control. invoke builds a copy through create, which stores the set, and then runs
 * invokeSuspend at once. The body writes the set into the adapter's own selection and redraws
 * every row. It then counts the ApkItem rows to choose the edit-mode all-selected flag and the
 * btnAll label. The fragment's adapter and binding must both be set before a set arrives.
 */
package app.transfer;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.app.ApkAdapter;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import applist.ApkItem;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The set handed to create, read back as a Set when the body runs.
    */
   public Object selectedItems;
   public final TransferAppFragment fragment;

   public AppSelectionLambda(TransferAppFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      AppSelectionLambda lambda = new AppSelectionLambda(this.fragment, continuation);
      lambda.selectedItems = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Runs the body directly on the new copy; the value invokeSuspend returns is dropped and
      // Unit.INSTANCE is returned instead.
      AppSelectionLambda lambda = (AppSelectionLambda)this.create((Set)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // invoke passes Unit.INSTANCE here, so this throws only if a failed Result is passed in by
      // some other caller.
      ResultKt.throwOnFailure(result);
      Set selected = (Set)this.selectedItems;
      TransferAppFragment appFragment = this.fragment;
      ApkAdapter adapter = appFragment.adapter;
      if (adapter == null) {
         // Throws UninitializedPropertyAccessException naming adapter while the fragment's adapter
         // has not been assigned; the throw after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      Intrinsics.checkNotNullParameter(selected, "selectedItems");
      // The adapter's existing set is cleared and refilled rather than replaced, so any other
      // holder of that set sees the new contents; the notify that follows covers rows 0 to
      // getItemCount().
      Set adapterSelection = adapter.selectedItems;
      adapterSelection.clear();
      adapterSelection.addAll(selected);
      // 101 is the partial-refresh payload for the selection state
      adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Integer.valueOf(101));
      ListAdapter listAdapter = appFragment.adapter;
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      Iterable currentList = listAdapter.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
      // Only ApkItem entries count toward the total; rows of any other type in the current list
      // are skipped.
      ArrayList apkItems = new ArrayList<>();
      for (Object item : currentList) {
         if (item instanceof ApkItem) {
            apkItems.add(item);
         }
      }

      int selectedCount = selected.size();
      int apkCount = apkItems.size();
      Lazy editModeViewModelLazy = appFragment.editModeViewModelLazy;
      // The choice rests on counts alone. With 3 ApkItems, 3 selected takes the true branch and 2
      // selected takes the false one. An empty selection always takes the false branch, even when
      // the list holds no ApkItems (0 == 0).
      if (selectedCount == apkCount && !selected.isEmpty()) {
         ((EditModeViewModel)editModeViewModelLazy.getValue()).setAllSelected(TransferAppFragment.editModeOwner(appFragment), true);
         ViewBinding binding = appFragment.binding;
         // Fails with a NullPointerException if the fragment's binding has been cleared.
         Intrinsics.checkNotNull(binding);
         ((FragmentTransferContactsBinding)binding).btnAll.setText("\u53d6\u6d88\u5168\u9009");
      } else {
         ((EditModeViewModel)editModeViewModelLazy.getValue()).setAllSelected(TransferAppFragment.editModeOwner(appFragment), false);
         ViewBinding binding = appFragment.binding;
         Intrinsics.checkNotNull(binding);
         ((FragmentTransferContactsBinding)binding).btnAll.setText("\u5168\u9009");
      }

      return Unit.INSTANCE;
   }
}
