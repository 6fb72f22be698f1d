/*
 * Binds an existing empty-state view and checks the same two ids as LayoutEmptyBinding, but it
 * also keeps the title text view. bind returns a binding only when both views are found and the
 * root is a ConstraintLayout; otherwise it throws.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

public final class LayoutEmptyContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  public LayoutEmptyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_title;
      // The field named textTitle is filled from the empty_title id, so callers reach that view
      // through textTitle.
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.empty_title);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.image_empty;
      // image_empty must exist, but the binding does not keep it.
      AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, R.id.image_empty);
      if (imageEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyContactBinding((ConstraintLayout) rootView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
