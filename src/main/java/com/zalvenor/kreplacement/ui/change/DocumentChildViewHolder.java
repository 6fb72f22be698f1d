/*
 * Binds one document row of the expandable change list, using the same ItemAudioBinding layout as
 * the audio rows. The row shows the file's name, a type icon that FileIcons picks from the file
 * item and Coil loads into the cover, the modified time as a local date-time, and the formatted
 * size. A row tap is routed through ThrottledClicks to an ActionDispatcher holding this holder.
 * The check box is synced last by updateSelection, which can also run alone to refresh only the
 * check state.
 */
package com.zalvenor.kreplacement.ui.change;

import app.handlers.ActionDispatcher;

import app.change.ChildCheckListener;
import app.change.MediaItemCallback;
import app.filemanager.ThrottledClicks;

import android.content.Context;

import app.util.SizesKt;
import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.hncj.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;


import app.model.ExpandableFileNode;

import icons.FileIcons;

import coil.request.ImageRequest;

import coil.ImageLoader;
import coil.Coil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;


public final class DocumentChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {
    public final ItemAudioBinding binding;

    public DocumentChildViewHolder(ItemAudioBinding binding) {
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
        QMUIRadiusImageView qMUIRadiusImageView = itemAudioBinding.cover;
        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "cover");
        // The icon's resource ID is the Coil data, and the request is enqueued, so the cover
        // changes after bind returns.
        Integer iconRes = FileIcons.iconOf(fileItem);
        ImageLoader imageLoader = Coil.imageLoader(qMUIRadiusImageView.getContext());
        Context context = qMUIRadiusImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(iconRes);
        builder.target(qMUIRadiusImageView);
        ImageRequest request = builder.build();
        imageLoader.enqueue(request);
        // Seconds are scaled to the milliseconds Date expects, so 90 gives 90000. The result is
        // formatted in the default locale and time zone.
        long lastModified = fileItem.dateModified * 1000;
        itemAudioBinding.textTip.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(lastModified)));
        itemAudioBinding.textSize.setText(SizesKt.formatFileSize(fileItem.size));
        QMUIConstraintLayout root = itemAudioBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ThrottledClicks.setOnClick(root, new ActionDispatcher(this, 5));
        updateSelection(adapterCallback, data, isSelected);
    }

    @Override // com.zalvenor.kreplacement.ui.change.ChangeImageExpendAdapter.BaseExpendChildViewHolder
    public final void updateSelection(MediaItemCallback adapterCallback, ExpandableFileNode data, boolean isSelected) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        // Unhooking before setChecked keeps the programmatic change from reaching the listener
        // built for this recycled holder's earlier node. The new ChildCheckListener carries the
        // current data.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        itemAudioBinding.checkbox.setChecked(isSelected);
        itemAudioBinding.checkbox.setOnCheckedChangeListener(new ChildCheckListener(adapterCallback, data, 1));
    }
}
