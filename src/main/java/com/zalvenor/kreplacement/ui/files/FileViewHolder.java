/*
 * Binds one file row of a list: a thumbnail or type icon loaded through Coil, the name, a
 * formatted size, a modification date, a throttled click handler and, last, the selection
 * checkbox. Image, video and APK files get rounded covers and a Coil request for the file itself,
 * whose placeholder and error image are the type icon; other files get only the icon. bind ends by
 * calling updateSelection, which can also be called on its own to refresh just the checkbox.
 */
package com.zalvenor.kreplacement.ui.files;

import androidx.annotation.NonNull;

import app.util.SizesKt;
import com.zalvenor.kreplacement.databinding.ItemFileBinding;
import com.hncj.android.filemanager.model.FileItem;

import app.filelist.AdapterCallback;
import app.filelist.CheckChangeListener;
import app.filelist.ContentItem;
import app.filelist.ListItem;

import timeformat.TimeFormatter;

import app.handlers.ActionDispatcher;

import icons.FileIcons;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import app.filemanager.ThrottledClicks;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {
    public final ItemFileBinding binding;

    public FileViewHolder(ItemFileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(ListItem item, boolean itemSelection, @NonNull AdapterCallback adapterCallback) {
        // Only content rows carry a FileItem; any other ListItem leaves the recycled view as it
        // was.
        if (!(item instanceof ContentItem)) {
            return;
        }
        ItemFileBinding binding = this.binding;
        // Reset to square first, since a recycled holder may still have the rounded corners of an
        // earlier image, video or APK row.
        binding.cover.setCornerRadius(0);
        FileItem fileItem = ((ContentItem) item).item;
        if (fileItem.isImage() || fileItem.isVideo()){
            // 5 dp in pixels, truncated: with density 2.75 this is 13.75, set as 13.
            binding.cover.setCornerRadius((int)(5 * itemView.getContext().getResources().getDisplayMetrics().density));
            ImageLoader loader = Coil.imageLoader(binding.cover.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(binding.cover.getContext());
            builder.data(fileItem);
            builder.target(binding.cover);
            // Showing the type icon while loading and on failure keeps the cover from staying
            // blank.
            builder.placeholder(FileIcons.iconOf(fileItem));
            builder.error(FileIcons.iconOf(fileItem));
            ImageRequest request = builder.build();
            loader.enqueue(request);
        }else if (fileItem.isApk()) {
            binding.cover.setCornerRadius((int)(5 * itemView.getContext().getResources().getDisplayMetrics().density));
            ImageLoader loader = Coil.imageLoader(binding.cover.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(binding.cover.getContext());
            builder.data(fileItem);
            builder.target(binding.cover);
            builder.placeholder(FileIcons.iconOf(fileItem));
            builder.error(FileIcons.iconOf(fileItem));
            ImageRequest request = builder.build();
            loader.enqueue(request);
        } else {
            // other files only show the icon of their type
            int icon = FileIcons.iconOf(fileItem);
            ImageLoader loader = Coil.imageLoader(binding.cover.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(binding.cover.getContext());
            // The drawable resource id is boxed and loaded through the same loader and target used
            // for thumbnails.
            builder.data(Integer.valueOf(icon));
            builder.target(binding.cover);
            ImageRequest request = builder.build();
            loader.enqueue(request);
        }
        binding.title.setText(fileItem.name);
        String size = SizesKt.formatFileSize(fileItem.size);
        binding.size.setText(size);
        // dateModified is taken as seconds; times 1000 gives the milliseconds Date expects, in
        // long arithmetic because of the 1000L, so 86,400 becomes 86,400,000.
        Date date = new Date(fileItem.dateModified * 1000L);
        SimpleDateFormat sdf = TimeFormatter.dateFormat.getValue();
        String format = sdf.format(date);
        binding.date.setText(format);

        // A new listener is set on every bind; 10 tells this row apart from the image (11) and
        // video (12) holders that use the same ActionDispatcher.
        ThrottledClicks.setOnClick(binding.getRoot(), new ActionDispatcher(this, 10));

        // set the selection state for the current item
        updateSelection(item, itemSelection, adapterCallback);
    }

    @Override
    public void updateSelection(@NonNull ListItem listItem, boolean itemSelection, @NonNull AdapterCallback adapterCallback) {
        // clear the listener before changing the checked state
        ItemFileBinding binding = this.binding;
        // Without this, setChecked on a recycled row would fire the listener left by the previous
        // item and report a selection change the user never made.
        binding.checkbox.setOnCheckedChangeListener(null);
        // update checkbox
        binding.checkbox.setChecked(itemSelection);
        // set listener
        binding.checkbox.setOnCheckedChangeListener(new CheckChangeListener(1, adapterCallback,
                listItem));
    }
}
