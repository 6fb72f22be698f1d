/*
 * Binds a video row from item_video: a checkbox, a thumbnail, an aspect-ratio wrapper and a
 * duration text on a ConstraintLayout root. inflate looks up five children in order, and the first
 * one that is absent ends the search with a NullPointerException naming it. The three-argument
 * inflate ignores its flag and delegates to the two-argument form.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.zalvenor.kreplacement.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final QMUIAspectConstraintLayout layoutImage;

  @NonNull
  public final AppCompatTextView textDuration;

  public ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatImageView image, @NonNull QMUIAspectConstraintLayout layoutImage,
      @NonNull AppCompatTextView textDuration) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.layoutImage = layoutImage;
    this.textDuration = textDuration;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used only for layout params; the row comes back unattached, and a null parent
    // is accepted.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(root, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(root, R.id.image);
      if (image == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view of some other class carries this id, the
      // assignment fails at runtime with a ClassCastException rather than returning null.
      id = R.id.layout_image;
      QMUIAspectConstraintLayout layoutImage = ViewBindings.findChildViewById(root, R.id.layout_image);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.text_duration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(root, R.id.text_duration);
      if (textDuration == null) {
        break missingId;
      }

      // tv_name must be present for inflate to succeed even though the binding keeps no field for
      // it, so taking that view out of the layout makes every inflate throw.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(root, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) root, checkbox, image, layoutImage,
          textDuration);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The form with attachToParent that Kotlin callers use; the row is never attached here. */
  public static ItemVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup);
  }
}
