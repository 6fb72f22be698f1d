/*
 * Ties the QR layout to typed fields. inflate builds the view tree and hands its root to bind,
 * which looks up all nine children and passes them to the private constructor. Because the
 * constructor is private, inflate and bind are the only ways to get an instance, and either one
 * throws if a required view is absent.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

/** Binding for R.layout.fragment_transfer_code (the sender's QR screen). */
public final class FragmentTransferCodeBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnInstall;

  @NonNull
  public final AppCompatTextView btnRefresh;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final AppCompatImageView qrError;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView textTitle;

  private FragmentTransferCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnInstall,
      @NonNull AppCompatTextView btnRefresh, @NonNull LinearLayout layoutContent,
      @NonNull ImageView qrCode, @NonNull AppCompatImageView qrError,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInstall = btnInstall;
    this.btnRefresh = btnRefresh;
    this.layoutContent = layoutContent;
    this.qrCode = qrCode;
    this.qrError = qrError;
    this.text1 = text1;
    this.text3 = text3;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout params
    // and inflate returns the root itself. addView attaches it only when asked, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferCodeBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first absent id in this order is the one
    // reported. A layout root that is not a ConstraintLayout fails the cast with
    // ClassCastException.
    return new FragmentTransferCodeBinding((ConstraintLayout) rootView,
        find(rootView, R.id.btn_back), find(rootView, R.id.btn_install),
        find(rootView, R.id.btn_refresh), find(rootView, R.id.layout_content),
        find(rootView, R.id.qr_code), find(rootView, R.id.qr_error), find(rootView, R.id.text1),
        find(rootView, R.id.text3), find(rootView, R.id.text_title));
  }

  /**
   * T is inferred from the constructor parameter the result feeds. A view of the wrong class is
   * therefore caught by the cast at the call site, not inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
