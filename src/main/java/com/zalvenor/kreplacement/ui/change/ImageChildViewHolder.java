/*
 * Binds one image entry of an expandable media list to its row. The row is made square, a
 * thumbnail is loaded asynchronously through Coil, and a throttled click handler is attached to
 * the whole row. bind then always ends in updateSelection, which can also be called alone to
 * refresh only the checkbox when the selection changes without rebinding the row.
 */
package com.zalvenor.kreplacement.ui.change;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.change.ChildCheckListener;
import app.change.MediaItemCallback;

import app.filemanager.ThrottledClicks;
import app.filemanager.Constants;

import app.handlers.ActionDispatcher;

import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalvenor.kreplacement.R;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import app.model.ExpandableFileNode;
import kotlin.jvm.internal.Intrinsics;

public final class ImageChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
  public final ItemImageBinding binding;

  public ImageChildViewHolder(ItemImageBinding binding) {
    super((ConstraintLayout)binding.getRoot());
    Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
    this.binding = binding;
  }

  @Override
  public final void bind(MediaItemCallback adapterCallback, ExpandableFileNode node, boolean isChecked) {
    Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
    QMUIAspectConstraintLayout imageContainer = this.binding.imageContainer;
    // The ratio field is set directly, so requestLayout is needed to make the container re-measure
    // with a height equal to its width.
    imageContainer.aspectRatio = 1.0F;
    imageContainer.requestLayout();
    QMUIRadiusImageView image = this.binding.image;
    Intrinsics.checkNotNullExpressionValue(image, "image");
    ImageLoader imageLoader = Coil.imageLoader(image.getContext());
    ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());
    // The node's file item itself is the request data, and the ImageView is the target Coil writes
    // into.
    builder.data(node.fileItem);
    builder.target(image);
    // Placeholder and error use one drawable, so a row looks the same while loading as when
    // loading fails.
    builder.placeholder(R.drawable.bg_error);
    builder.error(R.drawable.bg_error);
    ImageRequest request = builder.build();
    imageLoader.enqueue(request);
    ConstraintLayout root = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    // The dispatcher receives this holder and the code 6; the video holder passes 7 to the same
    // class.
    ThrottledClicks.setOnClick(root, new ActionDispatcher(this, 6));
    this.updateSelection(adapterCallback, node, isChecked);
  }

  @Override
  public final void updateSelection(MediaItemCallback adapterCallback, ExpandableFileNode node, boolean isChecked) {
    Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
    ItemImageBinding binding = this.binding;
    // The listener is removed before setChecked so that restoring the state during binding does
    // not report a change through an old listener, possibly one for another node.
    binding.checkbox.setOnCheckedChangeListener(null);
    binding.checkbox.setChecked(isChecked);
    // The new listener carries the callback and this node, so later taps report against the node
    // now shown; 2 sets it apart from the video holder's 3.
    binding.checkbox.setOnCheckedChangeListener(new ChildCheckListener(adapterCallback, node, 2));
  }

}
