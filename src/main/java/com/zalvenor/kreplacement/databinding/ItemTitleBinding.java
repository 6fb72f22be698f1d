/*
 * Keeps a title row's root, checkbox and title text together for the adapter; the constructor
 * stores what it is given and checks nothing, so every argument must be a view the caller has
 * already found.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.item_title, built by BaseFileItemAdapter once it has found both views.
 */
public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView textTitle;

  public ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textTitle = textTitle;
  }

  /**
   * Typed as View; rootView keeps the ConstraintLayout type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
