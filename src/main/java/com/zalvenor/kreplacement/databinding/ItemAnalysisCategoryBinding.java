/*
 * Holds one category row's views as public final fields, set once by the constructor. There is no
 * inflate or bind here, so the views must be found elsewhere and passed in.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * Binding for R.layout.item_analysis_category, built by AnalysisStorageAdapter.
 */
public final class ItemAnalysisCategoryBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvProValue;

  public ItemAnalysisCategoryBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView count, @NonNull AppCompatImageView icon,
      @NonNull QMUIProgressBar progressBar, @NonNull AppCompatTextView title,
      @NonNull TextView tvProValue) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
    this.tvProValue = tvProValue;
  }

  /**
   * Declared to return View even though rootView is a ShapeConstraintLayout, so callers that need
   * the specific type read rootView instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
