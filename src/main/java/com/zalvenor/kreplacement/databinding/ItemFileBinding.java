/*
 * Gives the adapter one object for a file row's six views; the constructor stores each argument
 * unchecked, so whether they are non-null and of the right layout is settled by the caller's
 * lookups, not here.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binding for R.layout.item_file, built by BaseFileItemAdapter once it has found every view:
 * date is text_date and size is text_size.
 */
public final class ItemFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Three of the parameters are AppCompatTextViews in date, size, title order; swapping them still
   * compiles but shows each text in the wrong view.
   */
  public ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull QMUIRadiusImageView cover, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cover = cover;
    this.date = date;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
