/*
 * Binds one audio file row in a file list: name, formatted duration and formatted size, a
 * throttled row click, and a checkbox for selection. bind draws everything and ends with
 * updateSelection, which can also run alone to refresh only the checkbox.
 */
package com.zalvenor.kreplacement.ui.files;

import app.handlers.ActionDispatcher;

import android.widget.TextView;

import app.util.SizesKt;
import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.hncj.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import app.filelist.AdapterCallback;
import app.filelist.CheckChangeListener;
import app.filelist.ContentItem;
import app.filelist.ListItem;

import kotlin.jvm.internal.Intrinsics;

import timeformat.TimeFormatter;

import app.filemanager.ThrottledClicks;

public final class AudioViewHolder extends BaseFileItemAdapter.BaseFileItemViewHolder {
    public static final int STABILITY;
    public final ItemAudioBinding binding;

    static {
        STABILITY = 0;
    }

    public AudioViewHolder(ItemAudioBinding itemAudioBinding) {
        super(itemAudioBinding.rootView);
        QMUIConstraintLayout qMUIConstraintLayout = itemAudioBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(qMUIConstraintLayout, "getRoot(...)");
        this.binding = itemAudioBinding;
    }

    @Override
    public final void bind(ListItem contentListItem, boolean checked, AdapterCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        // Items that are not content items end bind here, leaving the row as it was.
        ContentItem contentItem = contentListItem instanceof ContentItem ? (ContentItem) contentListItem : null;
        if (contentItem == null) {
            return;
        }
        ItemAudioBinding binding = this.binding;
        TextView textView = binding.title;
        FileItem fileItem = contentItem.item;
        textView.setText(fileItem.name);
        binding.textTip.setText(TimeFormatter.format(fileItem.duration));
        binding.textSize.setText(SizesKt.formatFileSize(fileItem.size));
        QMUIConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The click is set on every bind with a dispatcher built from this holder.
        ThrottledClicks.setOnClick(root, new ActionDispatcher(this, 9));
        updateSelection(contentListItem, checked, adapterCallback);
    }

    @Override
    public final void updateSelection(ListItem listItem, boolean checked, AdapterCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemAudioBinding binding = this.binding;
        // Without clearing the listener first, setChecked would fire the old listener, possibly
        // carrying the item this recycled holder showed before.
        binding.checkbox.setOnCheckedChangeListener(null);
        binding.checkbox.setChecked(checked);
        binding.checkbox.setOnCheckedChangeListener(new CheckChangeListener(0, adapterCallback, listItem));
    }
}
