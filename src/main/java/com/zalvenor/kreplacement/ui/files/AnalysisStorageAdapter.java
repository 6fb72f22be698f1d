/*
 * Shows storage-analysis rows in one of two styles, chosen once at construction. Storage rows have
 * a color swatch, label and size; category rows have an icon, count, size, progress bar and
 * percent. Both holders implement bind for a full draw and bindPartial for just the figures. bind
 * ends by calling bindPartial, so the figures are drawn the same way on both paths. DiffCallback
 * matches rows by id and emits payload 1 when the file count changes; the payload overload of
 * onBindViewHolder routes that to bindPartial. Category clicks go to the function passed to the
 * constructor.
 */
package com.zalvenor.kreplacement.ui.files;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import app.util.SizesKt;
import com.zalvenor.kreplacement.databinding.ItemAnalysisCategoryBinding;
import com.zalvenor.kreplacement.databinding.ItemAnalysisStorageBinding;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.zalvenor.kreplacement.R;

import app.filelist.AnalysisStorageItem;
import filedata.CategoryClickHandler;

import kotlin.jvm.functions.Function1;

import coil.request.ImageRequest;

import coil.ImageLoader;
import coil.Coil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import stats.FileStats;

import app.filemanager.ThrottledClicks;

public final class AnalysisStorageAdapter extends ListAdapter {
    public static final DiffCallback diffCallback = new DiffCallback();
    /**
     * Fixes the row layout for the whole adapter. onCreateViewHolder ignores the view type, so one
     * adapter never mixes storage and category rows.
     */
    public final boolean storageMode;
    /**
     * Passed to every bind; only category rows attach it to a click.
     */
    public final Function1 onCategoryItemClick;

    /**
     * Item identity is the id and contents use equals. When contents differ but the count is
     * unchanged, the payload is null and the row gets a full bind; a count change yields payload
     * 1. Example: a count going from 12 to 13 with the same id gives payload 1, while a changed
     * title with the same count gives null.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<AnalysisStorageItem> {
        @Override
        public boolean areItemsTheSame(AnalysisStorageItem oldItem, AnalysisStorageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(AnalysisStorageItem oldItem, AnalysisStorageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(AnalysisStorageItem oldItem, AnalysisStorageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Payload 1 asks only for the counters to be redrawn.
            return oldItem.stats.count != newItem.stats.count ? Integer.valueOf(1) : null;
        }
    }

    public static final class AnalysisCategoryItemViewHolder extends AnalysisViewHolder {
        public final ItemAnalysisCategoryBinding binding;

        public AnalysisCategoryItemViewHolder(ItemAnalysisCategoryBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        @Override
        public final void bind(AnalysisStorageItem item, Function1 onCategoryItemClick) {
            Intrinsics.checkNotNullParameter(onCategoryItemClick, "onCategoryItemClick");
            ItemAnalysisCategoryBinding binding = this.binding;
            AppCompatImageView icon = binding.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            Integer iconRes = item.iconRes;
            // The icon resource is loaded through Coil's shared image loader. enqueue is
            // asynchronous, so the icon may appear after the rest of the row.
            ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(icon.getContext());
            builder.data(iconRes);
            builder.target(icon);
            ImageRequest request = builder.build();
            imageLoader.enqueue(request);
            binding.title.setText(item.title);
            bindPartial(item);
            ShapeConstraintLayout root = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The click action wraps both the item and the callback, so it reports the item this
            // bind drew.
            ThrottledClicks.setOnClick(root, new CategoryItemClickAction(item, onCategoryItemClick));
        }

        @Override
        public final void bindPartial(AnalysisStorageItem item) {
            ItemAnalysisCategoryBinding binding = this.binding;
            TextView countView = binding.count;
            FileStats stats = item.stats;
            // The count text is the file count followed by the formatted total size, joined as
            // written.
            countView.setText(stats.count + "个/" + SizesKt.formatFileSize(stats.size));
            int count = stats.count;
            TextView percentView = binding.tvProValue;
            if (count < 0) {
                percentView.setText("0.00%");
                binding.count.setText("0个|".concat(SizesKt.formatFileSize(stats.size)));
            }
            long totalSize = item.totalSize;
            // Progress is a whole percent from long integer division, truncated: size 250 of total
            // 1000 gives 25, and size 1 of 3 gives 33. A total of zero or less gives 0 and avoids
            // dividing by zero.
            long progress = totalSize > 0L ? stats.size * 100 / totalSize : 0L;
            binding.progressBar.setProgress((int) progress);
            // Without a positive total, the percent text reads zero.
            if (totalSize > 0L) {
                // The text keeps two decimals from a double division, so 1 of 3 shows 33.33%.
                // String.format uses the default locale, so the decimal separator follows the
                // device.
                String format = String.format("%.2f",
                        Arrays.copyOf(new Object[]{Double.valueOf((double) (stats.size * 100) / totalSize)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                percentView.setText(format.concat("%"));
            } else {
                percentView.setText("0.00%");
            }
        }
    }

    /**
     * Storage row: its color swatch and label are drawn only on a full bind, and its only partial
     * figure is the size.
     */
    public static final class AnalysisStorageItemViewHolder extends AnalysisViewHolder {
        public final ItemAnalysisStorageBinding binding;

        public AnalysisStorageItemViewHolder(ItemAnalysisStorageBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        @Override
        public final void bind(AnalysisStorageItem item, Function1 onCategoryItemClick) {
            Intrinsics.checkNotNullParameter(onCategoryItemClick, "onCategoryItemClick");
            ItemAnalysisStorageBinding binding = this.binding;
            // colorRes is a color resource id, resolved through the row's context.
            binding.view.setBackgroundColor(binding.rootView.getContext().getColor(item.colorRes));
            binding.title.setText(item.label);
            bindPartial(item);
        }

        @Override
        public final void bindPartial(AnalysisStorageItem item) {
            // Only the size is redrawn here. Storage rows do not show the count that triggers
            // payload 1, so a payload refresh just redraws the size from the new item.
            this.binding.size.setText(SizesKt.formatFileSize(item.stats.size));
        }
    }

    /**
     * Base for both row kinds, so the adapter can bind either without knowing which layout
     * storageMode picked.
     */
    public abstract static class AnalysisViewHolder extends RecyclerView.ViewHolder {
        public abstract void bind(AnalysisStorageItem item, Function1 onCategoryItemClick);

        public abstract void bindPartial(AnalysisStorageItem item);

        public AnalysisViewHolder(View view) {
            super(view);
        }
    }

    public AnalysisStorageAdapter(boolean storageMode, CategoryClickHandler categoryClickHandler) {
        super(diffCallback);
        this.storageMode = storageMode;
        this.onCategoryItemClick = categoryClickHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AnalysisViewHolder holder = (AnalysisViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((AnalysisStorageItem) item, this.onCategoryItemClick);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Storage mode shows plain storage rows, otherwise category rows with icon and progress.
        if (this.storageMode) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_analysis_storage, viewGroup, false);
            // Required children are looked up in order: size, title, view. missingId names the
            // first one absent in the thrown exception.
            int missingId = R.id.size;
            TextView size = (TextView) ViewBindings.findChildViewById(view, R.id.size);
            if (size != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    missingId = R.id.view;
                    View colorView = ViewBindings.findChildViewById(view, R.id.view);
                    if (colorView != null) {
                        ItemAnalysisStorageBinding binding = new ItemAnalysisStorageBinding((ConstraintLayout) view, size,
                                title, colorView);
                        return new AnalysisStorageItemViewHolder(binding);
                    }
                }
            }
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_analysis_category, viewGroup, false);
        // Category layout lookups run count, icon, progress bar, title, then percent text, with
        // missingId tracking the current one in the same way.
        int missingId = R.id.count;
        AppCompatTextView count = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.count);
        if (count != null) {
            missingId = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.progress_bar;
                QMUIProgressBar progressBar = (QMUIProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        missingId = R.id.tv_pro_value;
                        TextView proValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pro_value);
                        if (proValue != null) {
                            ItemAnalysisCategoryBinding binding = new ItemAnalysisCategoryBinding(
                                    (ShapeConstraintLayout) view, count, icon, progressBar, title, proValue);
                            return new AnalysisCategoryItemViewHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        AnalysisViewHolder holder = (AnalysisViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Each payload is applied separately. Payload 1 calls bindPartial with the current item,
        // and any other payload falls back to a full bind through the superclass.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next(), 1)) {
                    Object item = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                    holder.bindPartial((AnalysisStorageItem) item);
                } else {
                    super.onBindViewHolder(holder, position, list);
                }
            }
            return;
        }
        // With no payloads, the superclass forwards to the two-argument onBindViewHolder for a
        // full bind.
        super.onBindViewHolder(holder, position, list);
    }
}
