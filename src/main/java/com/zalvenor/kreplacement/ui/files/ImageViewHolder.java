/*
 * Binds one cell of an image grid: it forces the cell square, loads the file's image into it
 * through Coil with a fixed drawable as placeholder and error image, sets a throttled click
 * handler and then the selection checkbox.
 */
package com.zalvenor.kreplacement.ui.files;

import androidx.annotation.NonNull;

import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.zalvenor.kreplacement.R;

import app.filelist.AdapterCallback;
import app.filelist.CheckChangeListener;
import app.filelist.ContentItem;
import app.filelist.ListItem;

import app.handlers.ActionDispatcher;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import app.filemanager.ThrottledClicks;

public final class ImageViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {
    public final ItemImageBinding binding;

    public ImageViewHolder(ItemImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(ListItem listItem, boolean itemSelection, @NonNull AdapterCallback adapterCallback) {
        // Rows that are not content items have no file to show and are left untouched.
        if (!(listItem instanceof ContentItem)) {
            return;
        }

        ItemImageBinding binding = this.binding;
        QMUIAspectConstraintLayout ratioLayout = binding.imageContainer;
        // An aspect ratio of 1 makes the cell square; requestLayout makes a recycled cell re-measure with
        // this ratio.
        ratioLayout.aspectRatio = 1f;
        ratioLayout.requestLayout();

        // load the image of the file
        ImageLoader loader = Coil.imageLoader(binding.image.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(binding.image.getContext());
        // The FileItem itself is the request data, as in the file row holder, but failures show a
        // generic drawable rather than a type icon.
        builder.data(((ContentItem) listItem).item);
        builder.target(binding.image);
        builder.placeholder(R.drawable.bg_error);
        builder.error(R.drawable.bg_error);
        ImageRequest request = builder.build();
        loader.enqueue(request);

        // 11 marks an image cell, against 10 for file rows and 12 for video cells.
        ThrottledClicks.setOnClick(binding.getRoot(), new ActionDispatcher(this, 11));

        // set the selection state for the current item
        updateSelection(listItem, itemSelection, adapterCallback);
    }

    @Override
    public void updateSelection(@NonNull ListItem listItem, boolean itemSelection, @NonNull AdapterCallback adapterCallback) {
        // clear the listener before changing the checked state
        ItemImageBinding binding = this.binding;
        // Detached first so setting the state of a recycled cell does not report a change for the
        // previous item; 2 is this holder's kind for CheckChangeListener, against 1 for files and
        // 3 for videos.
        binding.checkbox.setOnCheckedChangeListener(null);
        // update checkbox
        binding.checkbox.setChecked(itemSelection);
        // set listener
        binding.checkbox.setOnCheckedChangeListener(new CheckChangeListener(2,
                adapterCallback, listItem));
    }
}
