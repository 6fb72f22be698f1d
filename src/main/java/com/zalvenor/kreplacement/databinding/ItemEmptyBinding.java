/*
 * Keeps the empty-state row's root layout and title text together; the constructor only stores
 * them, so the caller must have found both views first.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for R.layout.item_empty; EmptyAdapter looks its views up itself. */
public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView emptyTitle;

  public ItemEmptyBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView emptyTitle) {
    this.root = root;
    this.emptyTitle = emptyTitle;
  }

  /**
   * Typed as View although root is a ConstraintLayout; read root directly for layout methods.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
