package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

/**
 * Holds only a final reference to the fragment and has no behavior of its own.
 */
public final class TransferAppHolder {
   public final TransferAppFragment fragment;

   public TransferAppHolder(TransferAppFragment fragment) {
      this.fragment = fragment;
   }
}
