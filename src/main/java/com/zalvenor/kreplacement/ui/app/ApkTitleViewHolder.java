/*
 * Draws a section title row: the letter and, in parentheses, the count of items under it. It
 * ignores any non-title item and has no selection state.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.pm.PackageManager;

import applist.AppListItem;
import applist.TitleListItem;

import com.zalvenor.kreplacement.databinding.ItemAppTitleBinding;

import app.transfer.TransferAppHolder;

public final class ApkTitleViewHolder extends ApkAdapter.BaseApkInfoViewHolder {
    public final ItemAppTitleBinding binding;

    public ApkTitleViewHolder(ItemAppTitleBinding itemAppTitleBinding) {
        super(itemAppTitleBinding.rootView);
        this.binding = itemAppTitleBinding;
    }

    @Override
    public void bind(AppListItem appListItem, PackageManager packageManager, boolean checked, TransferAppHolder transferAppHolder) {
        if (appListItem instanceof TitleListItem) {
            this.binding.textLetter.setText(((TitleListItem) appListItem).letter);
            // Example: a count of 12 shows as "(12)".
            this.binding.textNum.setText("(" + ((TitleListItem) appListItem).count + ")");
            // Calls the no-op override below, so checked and the holder have no effect on title
            // rows.
            bindCheckbox(appListItem, checked, transferAppHolder);
        }
    }

    @Override
    public void bindCheckbox(AppListItem appListItem, boolean checked, TransferAppHolder transferAppHolder) {
        // Section titles have no checkbox.
    }
}
