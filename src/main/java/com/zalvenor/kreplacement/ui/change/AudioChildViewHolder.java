/*
 * Binds one audio file row of the expandable change list. The file's name, its modified time as a
 * local date-time and its formatted size go into an ItemAudioBinding, and a row tap is routed
 * through ThrottledClicks to an ActionDispatcher holding this holder. The check box is synced last
 * through updateSelection, which can also run alone to refresh only the check state of a recycled
 * row.
 */
package com.zalvenor.kreplacement.ui.change;

import app.handlers.ActionDispatcher;

import app.change.ChildCheckListener;
import app.change.MediaItemCallback;
import app.filemanager.ThrottledClicks;

import app.util.SizesKt;
import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.hncj.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;


import app.model.ExpandableFileNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;


public final class AudioChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
    public final ItemAudioBinding binding;

    public AudioChildViewHolder(ItemAudioBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override // com.zalvenor.kreplacement.ui.change.ChangeImageExpendAdapter.BaseExpendChildViewHolder
    public final void bind(MediaItemCallback adapterCallback, ExpandableFileNode data, boolean isSelected) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        FileItem fileItem = data.fileItem;
        // A node whose fileItem is null stops here with a NullPointerException, so this holder
        // needs file nodes.
        Intrinsics.checkNotNull(fileItem);
        itemAudioBinding.title.setText(fileItem.name);
        // dateModified is treated as seconds and scaled to the milliseconds Date expects; for
        // example 90 becomes 90000.
        long lastModified = fileItem.dateModified * 1000;
        // Formatted in the device's default locale and time zone, with a new SimpleDateFormat on
        // each bind.
        itemAudioBinding.textTip.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(lastModified)));
        itemAudioBinding.textSize.setText(SizesKt.formatFileSize(fileItem.size));
        QMUIConstraintLayout root = itemAudioBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ThrottledClicks.setOnClick(root, new ActionDispatcher(this, 3));
        updateSelection(adapterCallback, data, isSelected);
    }

    @Override // com.zalvenor.kreplacement.ui.change.ChangeImageExpendAdapter.BaseExpendChildViewHolder
    public final void updateSelection(MediaItemCallback adapterCallback, ExpandableFileNode data, boolean isSelected) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        // The old listener is removed before setChecked so the programmatic change does not reach
        // a listener built for the item this recycled holder showed before; a new one carrying
        // data is attached after the state is set.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        itemAudioBinding.checkbox.setChecked(isSelected);
        itemAudioBinding.checkbox.setOnCheckedChangeListener(new ChildCheckListener(adapterCallback, data, 0));
    }
}
