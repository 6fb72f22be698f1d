/*
 * Holds one contact row's root layout, checkbox and title as fields; with no inflate or bind, the
 * constructor only stores what it is given, so the caller's lookups must already have found each
 * view.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for R.layout.item_contact_content; ContactsAdapter looks the views up. */
public final class ItemContactContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView title;

  public ItemContactContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.title = title;
  }

  /**
   * Narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
