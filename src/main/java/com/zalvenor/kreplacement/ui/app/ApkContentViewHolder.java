/*
 * Draws one app row: its name, icon, checkbox and formatted size, plus a throttled click handler
 * on the whole row. The icon comes from the installed package through PackageManager and is loaded
 * into the image view by Coil. Selection redraws go through bindCheckbox alone, which the adapter
 * also calls for payload 101.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import applist.ApkItem;
import applist.AppListItem;

import app.util.SizesKt;
import com.zalvenor.kreplacement.databinding.ItemAppBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalvenor.kreplacement.R;

import app.filemanager.ThrottledClicks;
import app.filemanager.Constants;

import app.handlers.ActionDispatcher;

import coil.ImageLoader;
import coil.Coil;

import selection.SelectionCheckListener;

import coil.request.ImageRequest;

import app.transfer.TransferAppHolder;

public final class ApkContentViewHolder extends ApkAdapter.BaseApkInfoViewHolder {
    public final ItemAppBinding binding;

    public ApkContentViewHolder(ItemAppBinding itemAppBinding) {
        super(itemAppBinding.rootView);
        this.binding = itemAppBinding;
    }

    @Override
    public void bind(AppListItem appListItem, PackageManager packageManager, boolean checked, TransferAppHolder transferAppHolder) {
        // getApplicationInfo throws the checked NameNotFoundException when the package is not
        // installed; the exception is rethrown unchanged, so it propagates out of bind.
        try {
            // Any other item kind leaves the row as it was.
            if (appListItem instanceof ApkItem) {
                this.binding.textAppName.setText(((ApkItem) appListItem).appInfo.name);
                QMUIRadiusImageView imageView = this.binding.image;
                Drawable loadIcon = packageManager.getApplicationInfo(((ApkItem) appListItem).appInfo.packageName, 0).loadIcon(packageManager);
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(loadIcon);
                builder.target(imageView);
                // bg_error shows while the icon loads and also if the load fails.
                builder.placeholder(R.drawable.bg_error);
                builder.error(R.drawable.bg_error);
                ImageRequest request = builder.build();
                imageLoader.enqueue(request);
                bindCheckbox(appListItem, checked, transferAppHolder);
                View root = this.binding.rootView;
                ThrottledClicks.setOnClick(root, new ActionDispatcher(this, 2));
                // tv_size is not in the binding, so it is looked up by id on each bind.
                TextView textView = (TextView) root.findViewById(R.id.tv_size);
                if (textView != null) {
                    textView.setText(SizesKt.formatFileSize(((ApkItem) appListItem).appInfo.size));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the outer throw only marks this as the end of the path.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void bindCheckbox(AppListItem appListItem, boolean checked, TransferAppHolder transferAppHolder) {
        // setChecked fires the listener, so clearing it first keeps a recycled row from reporting
        // its old item's selection change.
        this.binding.checkbox.setOnCheckedChangeListener(null);
        this.binding.checkbox.setChecked(checked);
        // The new listener is tied to this bind's item.
        this.binding.checkbox.setOnCheckedChangeListener(new SelectionCheckListener(0, transferAppHolder, appListItem));
    }

    // Rethrows any throwable unchanged, including checked ones such as NameNotFoundException.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
