/*
 * Feeds a RecyclerView list that mixes section title rows and app rows, each an AppListItem. The
 * diff callback tells DiffUtil that titles match on their letter, apps match on package name, and
 * app contents match on the whole AppInfo. getItemViewType maps each item to a type, and
 * onCreateViewHolder inflates and checks the matching layout. Binding hands each row's view holder
 * the item, the PackageManager, the item's checked state from selectedItems and the shared
 * callback holder. Payload 101 lets a selection change redraw only the checkbox.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import applist.ApkItem;
import applist.AppInfo;
import applist.AppListItem;
import applist.TitleListItem;

import com.zalvenor.kreplacement.databinding.ItemAppBinding;
import com.zalvenor.kreplacement.databinding.ItemAppTitleBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalvenor.kreplacement.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.List;

import app.transfer.TransferAppHolder;

public final class ApkAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback _diffCallback = new DiffUtil.ItemCallback() {

        // Title rows compare by letter, so two titles with the same letter count as unchanged. App
        // rows compare the whole AppInfo with equals, so a difference in any field triggers a
        // rebind. A title and an app are never the same.
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            AppListItem oldListItem = (AppListItem) oldItem;
            AppListItem newListItem = (AppListItem) newItem;
            return ((oldListItem instanceof TitleListItem) && (newListItem instanceof TitleListItem) && Intrinsics.areEqual(((TitleListItem) oldListItem).letter, ((TitleListItem) newListItem).letter)) || ((oldListItem instanceof ApkItem) && (newListItem instanceof ApkItem) && Intrinsics.areEqual(((ApkItem) oldListItem).appInfo, ((ApkItem) newListItem).appInfo));
        }

        // Identity for apps is the package name, so an app whose other fields change is treated as
        // the same row updated in place rather than removed and reinserted.
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            AppListItem oldListItem = (AppListItem) oldItem;
            AppListItem newListItem = (AppListItem) newItem;
            return ((oldListItem instanceof TitleListItem) && (newListItem instanceof TitleListItem) && Intrinsics.areEqual(((TitleListItem) oldListItem).letter, ((TitleListItem) newListItem).letter)) || ((oldListItem instanceof ApkItem) && (newListItem instanceof ApkItem) && Intrinsics.areEqual(((ApkItem) oldListItem).appInfo.packageName, ((ApkItem) newListItem).appInfo.packageName));
        }

    };
    /**
     * Used only to fetch the PackageManager passed to each bind.
     */
    public final Context context;
    public final TransferAppHolder adapterCallback;
    /**
     * Checked apps, looked up by AppInfo equality when a row is bound; it starts empty and keeps
     * insertion order.
     */
    public final LinkedHashSet<AppInfo> selectedItems;

    /** The form Kotlin callers build it by: [onItemChecked] gets the item of a row whose checkbox changed. */
    public ApkAdapter(Context context, Function1 onItemChecked) {
        this(context, new TransferAppHolder(onItemChecked));
    }

    public ApkAdapter(Context context, TransferAppHolder transferAppHolder) {
        super(_diffCallback);
        this.context = context;
        this.adapterCallback = transferAppHolder;
        this.selectedItems = new LinkedHashSet<>();
    }

    /**
     * Inflates item_app and checks its required children one by one. missingId is advanced before
     * each lookup, so the exception names the first missing view, e.g. R.id.image if the checkbox
     * exists but the image does not.
     */
    public static ApkContentViewHolder createAppViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        int missingId = R.id.checkbox;
        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.image;
            QMUIRadiusImageView image = (QMUIRadiusImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                missingId = R.id.text_app_name;
                AppCompatTextView textAppName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_app_name);
                if (textAppName != null) {
                    missingId = R.id.tv_size;
                    // tv_size must exist in the layout but is looked up later, not kept in the binding
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_size) != null) {
                        ItemAppBinding binding = new ItemAppBinding((ConstraintLayout) view, checkbox, image, textAppName);
                        return new ApkContentViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // 10: section title, 11: app entry
    @Override
    public int getItemViewType(int i) {
        // Any AppListItem other than TitleListItem or ApkItem throws, so the list must hold only
        // those two kinds.
        AppListItem appListItem = (AppListItem) getItem(i);
        if (appListItem instanceof TitleListItem) {
            return 10;
        }
        if (appListItem instanceof ApkItem) {
            return 11;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseApkInfoViewHolder baseApkInfoViewHolder = (BaseApkInfoViewHolder) viewHolder;
        AppListItem appListItem = (AppListItem) getItem(i);
        // Title rows are never checked.
        boolean contains = appListItem instanceof ApkItem ? this.selectedItems.contains(((ApkItem) appListItem).appInfo) : false;
        Object item = getItem(i);
        PackageManager packageManager = this.context.getPackageManager();
        baseApkInfoViewHolder.bind((AppListItem) item, packageManager, contains, this.adapterCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Applies the same required-view check as createAppViewHolder to the title layout:
        // divider, letter and count.
        if (i == 10) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_title, viewGroup, false);
            int missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                missingId = R.id.text_letter;
                TextView textLetter = (TextView) ViewBindings.findChildViewById(view, R.id.text_letter);
                if (textLetter != null) {
                    missingId = R.id.text_num;
                    AppCompatTextView textNum = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_num);
                    if (textNum != null) {
                        ItemAppTitleBinding binding = new ItemAppTitleBinding((ConstraintLayout) view, divider, textLetter,
                                textNum);
                        return new ApkTitleViewHolder(binding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every type other than 10, including unknown ones, gets an app row.
        return i != 11 ? createAppViewHolder(viewGroup) : createAppViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        BaseApkInfoViewHolder baseApkInfoViewHolder = (BaseApkInfoViewHolder) viewHolder;
        // With no payloads, super routes to the two-argument onBindViewHolder for a full bind.
        if (list.isEmpty()) {
            super.onBindViewHolder(baseApkInfoViewHolder, i, list);
            return;
        }
        AppListItem appListItem = (AppListItem) getItem(i);
        for (Object next : list) {
            // Payload 101 only refreshes the checkbox state
            if (Intrinsics.areEqual(next, 101) && (appListItem instanceof ApkItem)) {
                baseApkInfoViewHolder.bindCheckbox(appListItem, this.selectedItems.contains(((ApkItem) appListItem).appInfo), this.adapterCallback);
            } else {
                // Any other payload leads to a full bind, because super ignores payloads and calls
                // the two-argument onBindViewHolder.
                super.onBindViewHolder(baseApkInfoViewHolder, i, list);
            }
        }
    }

    /**
     * Common base that lets the adapter bind either row kind without knowing its class; bind draws
     * the whole row, while bindCheckbox redraws only the selection.
     */
    public static abstract class BaseApkInfoViewHolder extends RecyclerView.ViewHolder {
        public BaseApkInfoViewHolder(View view) {
            super(view);
        }

        /**
         * Called for full binds; checked is the selectedItems lookup, and the holder carries the
         * checkbox callback.
         */
        public abstract void bind(AppListItem appListItem, PackageManager packageManager, boolean checked, TransferAppHolder transferAppHolder);

        public void bindCheckbox(AppListItem appListItem, boolean checked, TransferAppHolder transferAppHolder) {
            // Holders without a checkbox have nothing to bind here.
        }
    }
}
