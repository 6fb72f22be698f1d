/*
 * Holds one APK row's views as public final fields: a checkbox, a rounded image, and name and size
 * texts. The constructor only stores them, so whoever builds the binding must find each view
 * first.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** Binding for R.layout.item_apk; ChangeApkAdapter looks the views up. */
public final class ItemApkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final AppCompatTextView textAppName;

  @NonNull
  public final AppCompatTextView textAppSize;

  public ItemApkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox, @NonNull QMUIRadiusImageView image, @NonNull AppCompatTextView textAppName, @NonNull AppCompatTextView textAppSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.textAppName = textAppName;
    this.textAppSize = textAppSize;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
