/*
 * Keeps the user page's views as final fields for direct access. There is no inflate or bind, so a
 * caller must locate each view and pass it to the public constructor. getRoot then returns the
 * root it was given.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Binding for R.layout.fragment_user, built by UserFragment.createBinding once every view of the
 * layout is found; it keeps the ad slot and the six items.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. scrollView is a separate field of the
   * same type and is stored on its own.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ShapeTextView itemContactUs;

  @NonNull
  public final ShapeTextView itemCurrentVersion;

  @NonNull
  public final ShapeTextView itemFeedBack;

  @NonNull
  public final AppCompatTextView itemPrivacyProtocol;

  @NonNull
  public final ShapeTextView itemSave;

  @NonNull
  public final AppCompatTextView itemUserProtocol;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentUserBinding(@NonNull NestedScrollView rootView, @NonNull CardView adContainer,
      @NonNull ShapeTextView itemContactUs, @NonNull ShapeTextView itemCurrentVersion,
      @NonNull ShapeTextView itemFeedBack, @NonNull AppCompatTextView itemPrivacyProtocol,
      @NonNull ShapeTextView itemSave, @NonNull AppCompatTextView itemUserProtocol,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemContactUs = itemContactUs;
    this.itemCurrentVersion = itemCurrentVersion;
    this.itemFeedBack = itemFeedBack;
    this.itemPrivacyProtocol = itemPrivacyProtocol;
    this.itemSave = itemSave;
    this.itemUserProtocol = itemUserProtocol;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }
}
