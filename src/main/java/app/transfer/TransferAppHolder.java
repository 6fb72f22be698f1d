package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import callbacks.ContactCallback;
import kotlin.jvm.functions.Function1;

/**
 * The app rows' callback (ApkAdapter): a row's checkbox change hands its item to the picker's toggle.
 */
public final class TransferAppHolder implements ContactCallback {
   public final TransferAppFragment fragment;
   /** What a row's check change does (ApkAdapter's Kotlin form gives it). */
   public final Function1 toggle;

   public TransferAppHolder(TransferAppFragment fragment) {
      this.fragment = fragment;
      this.toggle = null;
   }

   public TransferAppHolder(Function1 toggle) {
      this.fragment = null;
      this.toggle = toggle;
   }

   @Override
   public void onItemChecked(Object item, boolean checked) {
      if (toggle != null) {
         toggle.invoke(item);
      } else {
         PickerFlowsKt.pickItem(TransferAppFragment.editModeViewModelOf(fragment), item);
      }
   }
}
