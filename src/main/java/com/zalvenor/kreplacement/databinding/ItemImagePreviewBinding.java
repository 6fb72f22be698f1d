/*
 * Wraps an image-preview cell; both fields are AppCompatImageView and the constructor stores them
 * as given, so nothing here checks whether they are one view or two.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** Binding for R.layout.item_image_preview, whose root is the image view itself. */
public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView root;

  @NonNull
  public final AppCompatImageView preview;

  public ItemImagePreviewBinding(@NonNull AppCompatImageView root,
      @NonNull AppCompatImageView preview) {
    this.root = root;
    this.preview = preview;
  }

  /**
   * Returns root, never preview.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
