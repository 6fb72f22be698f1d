/*
 * Binds one video entry of an expandable media list to its row. A square thumbnail is loaded from
 * the node's file item through Coil, the item's duration is formatted into a label, and the row
 * gets a throttled click handler. The checkbox is synced through updateSelection, which swaps the
 * listener out around setChecked. A name label is filled in only when the layout contains one.
 */
package com.zalvenor.kreplacement.ui.change;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.change.ChildCheckListener;
import app.change.MediaItemCallback;

import app.filemanager.ThrottledClicks;
import app.filemanager.Constants;

import app.handlers.ActionDispatcher;

import com.zalvenor.kreplacement.databinding.ItemVideoBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.hncj.android.filemanager.model.FileItem;
import com.zalvenor.kreplacement.R;

import timeformat.TimeFormatter;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import app.model.ExpandableFileNode;
import kotlin.jvm.internal.Intrinsics;

public final class VideoChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
  public final ItemVideoBinding binding;

  public VideoChildViewHolder(ItemVideoBinding binding) {
    super((ConstraintLayout)binding.getRoot());
    Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
    this.binding = binding;
  }

  @Override
  public final void bind(MediaItemCallback adapterCallback, ExpandableFileNode node, boolean isChecked) {
    Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
    QMUIAspectConstraintLayout layoutImage = this.binding.layoutImage;
    // The ratio field is set directly, so requestLayout makes the container re-measure as a
    // square.
    layoutImage.aspectRatio = 1.0F;
    layoutImage.requestLayout();
    AppCompatImageView image = this.binding.image;
    Intrinsics.checkNotNullExpressionValue(image, "image");
    ImageLoader imageLoader = Coil.imageLoader(image.getContext());
    ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());
    FileItem fileItem = node.fileItem;
    builder.data(fileItem);
    builder.target(image);
    // One drawable serves as both placeholder and error image.
    builder.placeholder(R.drawable.bg_error);
    builder.error(R.drawable.bg_error);
    ImageRequest request = builder.build();
    imageLoader.enqueue(request);
    // A null file item still reaches the image request above, but throws here before its duration
    // is read.
    Intrinsics.checkNotNull(fileItem);
    String durationText = TimeFormatter.format(fileItem.duration);
    this.binding.textDuration.setText(durationText);
    View root = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    // The dispatcher receives this holder and the code 7; the image holder passes 6.
    ThrottledClicks.setOnClick(root, new ActionDispatcher(this, 7));
    this.updateSelection(adapterCallback, node, isChecked);
    // tv_name is looked up at run time rather than through the binding, so a layout without that
    // view simply leaves the name unset.
    TextView tvName = (TextView)root.findViewById(R.id.tv_name);
    if (tvName != null) {
      tvName.setText(fileItem.name);
    }

  }

  @Override
  public final void updateSelection(MediaItemCallback adapterCallback, ExpandableFileNode node, boolean isChecked) {
    Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
    ItemVideoBinding binding = this.binding;
    // Removing the listener first keeps setChecked from reporting the restored state as a user
    // change, possibly to an old node.
    binding.checkbox.setOnCheckedChangeListener(null);
    binding.checkbox.setChecked(isChecked);
    // Same listener class as the image holder, told apart by 3 instead of 2, and bound to the node
    // now shown.
    binding.checkbox.setOnCheckedChangeListener(new ChildCheckListener(adapterCallback, node, 3));
  }

}
