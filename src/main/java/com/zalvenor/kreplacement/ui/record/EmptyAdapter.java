/*
 * Supplies exactly one row, an empty-state message for file transfer records, whatever data the
 * screen holds. onCreateViewHolder inflates the item layout and checks that both its title and
 * image exist, throwing with the resource name if either is missing. onBindViewHolder then writes
 * the fixed message into the title.
 */
package com.zalvenor.kreplacement.ui.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import com.zalvenor.kreplacement.databinding.ItemEmptyBinding;
import com.zalvenor.kreplacement.R;

public final class EmptyAdapter extends RecyclerView.Adapter {

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final ItemEmptyBinding binding;

        public EmptyViewHolder(ItemEmptyBinding itemEmptyBinding) {
            super(itemEmptyBinding.root);
            binding = itemEmptyBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Bridges the untyped adapter signature to the typed overload; the cast holds because
        // onCreateViewHolder only returns EmptyViewHolder.
        onBindViewHolder((EmptyViewHolder) viewHolder, position);
    }

    public void onBindViewHolder(EmptyViewHolder emptyViewHolder, int position) {
        Intrinsics.checkNotNullParameter(emptyViewHolder, "holder");
        // Fixed Chinese text meaning that there are no file transfer records yet; it is set again
        // on every bind.
        emptyViewHolder.binding.emptyTitle.setText("暂无文件传输记录");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty, viewGroup, false);
        AppCompatTextView emptyTitle = ViewBindings.findChildViewById(view, R.id.empty_title);
        if (emptyTitle == null) {
            String resourceName = view.getResources().getResourceName(R.id.empty_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The image is only checked for presence; the binding built below keeps just the root and
        // the title.
        AppCompatImageView emptyImage = ViewBindings.findChildViewById(view, R.id.image_empty);
        if (emptyImage == null) {
            String resourceName = view.getResources().getResourceName(R.id.image_empty);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ItemEmptyBinding binding = new ItemEmptyBinding((ConstraintLayout) view, emptyTitle);
        return new EmptyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so the message row is present whenever this adapter is
        // attached.
        return 1;
    }
}
