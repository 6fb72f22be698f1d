/*
 * Holds the transfer screen's views as final fields so callers reach them without lookups. There
 * is no inflate or bind, so whoever builds the binding must find each view first and pass it to
 * the constructor. getRoot hands back the root that was passed in.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;

/**
 * Binding for R.layout.fragment_transfer, built by TransferFragment.createBinding once every view
 * of the layout is found; it keeps the ad slot, the receive and send buttons and the scrolling
 * content.
 */
public final class FragmentTransferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ShapeConstraintLayout btnReceive;

  @NonNull
  public final ShapeConstraintLayout btnSend;

  @NonNull
  public final NestedScrollView layoutContent;

  public FragmentTransferBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull ShapeConstraintLayout btnReceive, @NonNull ShapeConstraintLayout btnSend,
      @NonNull NestedScrollView layoutContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnReceive = btnReceive;
    this.btnSend = btnSend;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
