/*
 * Holds one app row's checkbox, rounded image and name text as public final fields alongside its
 * root. Unlike the APK row it has no size text, and the constructor only stores what it is given.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** Binding for R.layout.item_app; ApkAdapter looks the views up. */
public final class ItemAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final AppCompatTextView textAppName;

  public ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox, @NonNull QMUIRadiusImageView image, @NonNull AppCompatTextView textAppName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.textAppName = textAppName;
  }

  /**
   * Returns the same ConstraintLayout held in rootView, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
