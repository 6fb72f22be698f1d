/*
 * Binds one cell of a video grid: a square thumbnail area filled by a Coil request for the file, a
 * duration label, a throttled click handler and the selection checkbox. It follows the image
 * cell's steps and adds the duration text.
 */
package com.zalvenor.kreplacement.ui.files;

import androidx.annotation.NonNull;

import com.zalvenor.kreplacement.databinding.ItemVideoBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.zalvenor.kreplacement.R;

import app.filelist.AdapterCallback;
import app.filelist.CheckChangeListener;
import app.filelist.ContentItem;
import app.filelist.ListItem;

import timeformat.TimeFormatter;

import app.handlers.ActionDispatcher;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import app.filemanager.ThrottledClicks;

public final class VideoViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {

    public final ItemVideoBinding binding;

    public VideoViewHolder(ItemVideoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(@NonNull ListItem listItem, boolean itemSelection,
                     @NonNull AdapterCallback adapterCallback) {
        // Non-content rows are ignored, leaving the recycled view unchanged.
        if (!(listItem instanceof ContentItem)) {
            return;
        }

        ContentItem contentItem = (ContentItem) listItem;
        ItemVideoBinding binding = this.binding;
        QMUIAspectConstraintLayout ratioLayout = binding.layoutImage;
        // An aspect ratio of 1 makes the thumbnail area square; requestLayout makes a recycled cell
        // re-measure.
        ratioLayout.aspectRatio = 1f;
        ratioLayout.requestLayout();

        ImageLoader loader = Coil.imageLoader(binding.image.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(binding.image.getContext());
        // Requests the FileItem itself; the fixed drawable shows both while loading and if no
        // image can be loaded.
        builder.data(contentItem.item);
        builder.target(binding.image);
        builder.placeholder(R.drawable.bg_error);
        builder.error(R.drawable.bg_error);
        ImageRequest request = builder.build();
        loader.enqueue(request);

        // The duration text is rebuilt on every bind, so a recycled cell never keeps the previous
        // video's length.
        String durationText = TimeFormatter.format(contentItem.item.duration);
        binding.textDuration.setText(durationText);

        // 12 marks a video cell for ActionDispatcher, against 10 and 11 for the file and image
        // holders.
        ThrottledClicks.setOnClick(binding.getRoot(), new ActionDispatcher(this, 12));

        // set the selection state for the current item
        updateSelection(listItem, itemSelection, adapterCallback);
    }

    @Override
    public void updateSelection(@NonNull ListItem listItem, boolean itemSelection, @NonNull AdapterCallback adapterCallback) {
        // clear the listener before changing the checked state
        ItemVideoBinding binding = this.binding;
        // Cleared before setChecked so the recycled checkbox does not notify for the old item;
        // kind 3 identifies video cells to CheckChangeListener.
        binding.checkbox.setOnCheckedChangeListener(null);
        // update checkbox
        binding.checkbox.setChecked(itemSelection);
        // set listener
        binding.checkbox.setOnCheckedChangeListener(new CheckChangeListener(3,
                adapterCallback, listItem));
    }
}
