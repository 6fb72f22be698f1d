package app.change;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

/**
 * Holds a SelectAllFragment reference and has no behaviour of its own.
 */
public final class SelectAllHolder {
   public final SelectAllFragment fragment;

   public SelectAllHolder(SelectAllFragment fragment) {
      this.fragment = fragment;
   }

}
