/*
 * Holds a title row's views: divider, textLetter and textNum. Each is stored once by the
 * constructor, with no lookup or checks here.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for R.layout.item_app_title; ApkAdapter looks the views up. */
public final class ItemAppTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textLetter;

  @NonNull
  public final AppCompatTextView textNum;

  public ItemAppTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TextView textLetter, @NonNull AppCompatTextView textNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.textLetter = textLetter;
    this.textNum = textNum;
  }

  /**
   * Returns rootView as a ConstraintLayout, the same object the public field exposes.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
