/*
 * Keeps the change screen's root, ad container card, receive and send buttons and scrolling
 * content in final fields filled by the public constructor. It has no inflate or bind of its own;
 * the views come from the caller, and getRoot returns the ConstraintLayout typed as a View.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/** Binding for R.layout.fragment_change; ChangeFragment.createBinding looks the views up. */
public final class FragmentChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ShapeTextView btnReceive;

  @NonNull
  public final ShapeTextView btnSend;

  @NonNull
  public final NestedScrollView layoutContent;

  public FragmentChangeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
      @NonNull ShapeTextView btnReceive, @NonNull ShapeTextView btnSend,
      @NonNull NestedScrollView layoutContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnReceive = btnReceive;
    this.btnSend = btnSend;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
