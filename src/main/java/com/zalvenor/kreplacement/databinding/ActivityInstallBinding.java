/*
 * Inflates the install screen and wraps its back button and QR image view. The constructor is
 * private, so inflate is the only way to get an instance. inflate fetches both children with plain
 * findViewById and hands them straight to the constructor, rather than using the ViewBindings
 * lookup that the other inflate methods use.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.R;

/** Binding for R.layout.activity_install (the install QR screen). */
public final class ActivityInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView qrCode;

  private ActivityInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_install, null, false);
    // findViewById is generic, so each result takes the type of the matching constructor
    // parameter; the root is cast to ConstraintLayout.
    return new ActivityInstallBinding((ConstraintLayout) root, root.findViewById(R.id.btn_back),
        root.findViewById(R.id.qr_code));
  }
}
