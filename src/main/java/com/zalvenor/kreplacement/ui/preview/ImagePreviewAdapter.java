/*
 * Feeds the image pager: each item is a string given to the Coil image loader, which loads it into
 * the single image view of its page. Lists arrive through submitList, and the diff callback
 * compares items by string equality. Every page shows the bg_error drawable while loading and when
 * a load fails.
 */
package com.zalvenor.kreplacement.ui.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


import com.zalvenor.kreplacement.databinding.ItemImagePreviewBinding;
import com.zalvenor.kreplacement.R;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewAdapter extends ListAdapter {
    /**
     * Both checks use string equality, so two equal strings count as the same item with the same
     * content, and a changed string counts as a removal plus an insertion. A null item fails the
     * not-null checks before any comparison is made.
     */
    public static final DiffUtil.ItemCallback diffCallback;

    public static final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {
        public final ItemImagePreviewBinding binding;

        public ImagePreviewViewHolder(ItemImagePreviewBinding itemImagePreviewBinding) {
            super(itemImagePreviewBinding.root);
            binding = itemImagePreviewBinding;
        }


    }

    static {
        DiffUtil.ItemCallback callback = new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object obj, Object obj2) {
                String oldItem = (String) obj;
                String newItem = (String) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(Object obj, Object obj2) {
                String oldItem = (String) obj;
                String newItem = (String) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
        diffCallback = callback;
    }

    public ImagePreviewAdapter() {
        super(diffCallback);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Bridges the untyped adapter signature to the typed overload; the cast holds because
        // onCreateViewHolder only creates ImagePreviewViewHolder instances.
        onBindViewHolder((ImagePreviewViewHolder) viewHolder, position);
    }

    public void onBindViewHolder(ImagePreviewViewHolder imagePreviewViewHolder, int position) {
        Intrinsics.checkNotNullParameter(imagePreviewViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        String image = (String) item;
        AppCompatImageView appCompatImageView = imagePreviewViewHolder.binding.preview;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "preview");
        // Coil's shared loader for the view's context; enqueue returns at once, and the image
        // arrives in the view later.
        ImageLoader loader = Coil.imageLoader(appCompatImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(appCompatImageView.getContext());
        builder.data(image);
        builder.target(appCompatImageView);
        // The same drawable is used as the error image and the placeholder, so a page looks the
        // same while it loads and after a failed load.
        builder.error(R.drawable.bg_error);
        builder.placeholder(R.drawable.bg_error);
        ImageRequest request = builder.build();
        loader.enqueue(request);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public ImagePreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so its layout params apply.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_preview, viewGroup, false);
        if (viewInflate == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root is the image view itself, so the same view is passed as both root and
        // preview.
        return new ImagePreviewViewHolder(new ItemImagePreviewBinding((AppCompatImageView) viewInflate, (AppCompatImageView) viewInflate));
    }
}
