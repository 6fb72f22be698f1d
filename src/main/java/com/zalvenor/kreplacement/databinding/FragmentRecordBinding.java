/*
 * Keeps the record fragment's root, ad container, receive and send image buttons and scrolling
 * content in final fields set once by the public constructor. It does no inflation or lookup; the
 * caller supplies the views, and getRoot returns the ConstraintLayout typed as a View.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for R.layout.fragment_record; RecordFragment looks its views up itself. */
public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView btnReceive;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final ScrollView layoutContent;

  public FragmentRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AppCompatImageView btnReceive, @NonNull AppCompatImageView btnSend,
      @NonNull ScrollView layoutContent) {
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
