/*
 * Holds one storage row's root, its size and title text views and a plain view, each set once by
 * the constructor. Nothing here inflates them or looks them up.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.item_analysis_storage, built by AnalysisStorageAdapter: view is the colour
 * swatch.
 */
public final class ItemAnalysisStorageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  public ItemAnalysisStorageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView size,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.size = size;
    this.title = title;
    this.view = view;
  }

  /**
   * Returns the stored root typed as View; rootView itself gives the ConstraintLayout type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
