/*
 * Shows a list of app rows and title rows in a RecyclerView, and DiffUtil decides what changed
 * between submitted lists. Every position gets an ApkInfoViewHolder. A full bind either fills an
 * app row with name, size, an icon from PackageManager loaded through Coil and a check box, or
 * turns the same layout into a bare title row. Each check box takes its state from selectedItems,
 * and payload 101 refreshes only that box. Check box listeners are built with the AppRowCallback
 * given at construction.
 */
package com.zalvenor.kreplacement.ui.change;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.change.AppRowCallback;
import app.filemanager.ThrottledClicks;
import app.filemanager.Constants;

import applist.ApkItem;
import applist.AppInfo;
import applist.AppListItem;
import applist.TitleListItem;

import app.util.SizesKt;
import com.zalvenor.kreplacement.databinding.ItemApkBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalvenor.kreplacement.R;

import coil.request.ImageRequest;

import coil.ImageLoader;
import coil.util.CoilUtils;
import coil.Coil;

import selection.SelectionCheckListener;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeApkAdapter extends ListAdapter<AppListItem, RecyclerView.ViewHolder> {
    /**
     * Passed into each app row's SelectionCheckListener, so all rows share this one callback.
     */
    public final AppRowCallback adapterCallback;
    /**
     * Supplies the PackageManager used to look up app icons.
     */
    public final Context context;
    /**
     * AppInfo objects whose rows show as checked. The bind methods test membership with contains,
     * so AppInfo's equals and hashCode decide a match. This class only reads the set, and it
     * starts empty.
     */
    public final LinkedHashSet<AppInfo> selectedItems;
    /**
     * Rows are the same item when both are titles with equal text or both are apps with equal
     * package name. A title never matches an app, and areEqual treats two nulls as equal.
     */
    public static final DiffUtil.ItemCallback<AppListItem> diffCallback = new DiffUtil.ItemCallback<AppListItem>() { // from class: com.zalvenor.kreplacement.ui.change.ChangeApkAdapter$Companion$diffCallback$1
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(AppListItem oldItem, AppListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if ((oldItem instanceof TitleListItem) && (newItem instanceof TitleListItem)) {
                TitleListItem titleListItem = (TitleListItem) oldItem;
                TitleListItem titleListItem2 = (TitleListItem) newItem;
                if (Intrinsics.areEqual(titleListItem.title, titleListItem2.title)) {
                    return true;
                }
            }
            return (oldItem instanceof ApkItem) && (newItem instanceof ApkItem) && Intrinsics.areEqual(((ApkItem) oldItem).info.packageName, ((ApkItem) newItem).info.packageName);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(AppListItem oldItem, AppListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if ((oldItem instanceof TitleListItem) && (newItem instanceof TitleListItem)) {
                TitleListItem titleListItem = (TitleListItem) oldItem;
                TitleListItem titleListItem2 = (TitleListItem) newItem;
                if (Intrinsics.areEqual(titleListItem.title, titleListItem2.title)) {
                    return true;
                }
            }
            // Two titles with different text, and any title/app pair, end here as false. For two
            // apps the whole AppInfo is compared with equals, so whatever AppInfo.equals compares
            // decides whether the row is redrawn.
            if (!(oldItem instanceof ApkItem) || !(newItem instanceof ApkItem)) {
                return false;
            }
            ApkItem apkItem = (ApkItem) oldItem;
            ApkItem apkItem2 = (ApkItem) newItem;
            return Intrinsics.areEqual(apkItem.info, apkItem2.info);
        }
    };

    /**
     * Holds an item_apk row. Its bind touches only the check box, which lets the payload path
     * refresh the selection without reloading the text or the icon.
     */
    public static final class ApkInfoViewHolder extends RecyclerView.ViewHolder {
        public final ItemApkBinding binding;

        public ApkInfoViewHolder(ItemApkBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(AppListItem item, boolean isSelected, AppRowCallback adapterCallback) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
            ItemApkBinding itemApkBinding = this.binding;
            // Detaching first keeps setChecked from firing the listener left over from this
            // holder's previous item.
            itemApkBinding.checkbox.setOnCheckedChangeListener(null);
            itemApkBinding.checkbox.setChecked(isSelected);
            itemApkBinding.checkbox.setOnCheckedChangeListener(new SelectionCheckListener(1, adapterCallback, item));
        }
    }

    /** The form Kotlin callers build it by: [onItemChecked] gets the item of a row whose checkbox changed. */
    public ChangeApkAdapter(Context context, Function1 onItemChecked) {
        this(context, new AppRowCallback(onItemChecked));
    }

    public ChangeApkAdapter(Context context, AppRowCallback adapterCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        this.context = context;
        this.adapterCallback = adapterCallback;
        // Selection starts empty, so every app row is unchecked until entries are put into
        // selectedItems.
        this.selectedItems = new LinkedHashSet<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk, parent, false);
        // i is set to each view's ID before its lookup, so a null result reports the first missing
        // ID. For example, a layout lacking text_app_size ends with i holding that ID.
        int i = R.id.checkbox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox);
        if (appCompatCheckBox != null) {
            i = R.id.divider2;
            // divider2 must exist before the binding is built, even though it is not passed into
            // ItemApkBinding.
            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.divider2);
            if (findChildViewById != null) {
                i = R.id.image;
                QMUIRadiusImageView qMUIRadiusImageView = (QMUIRadiusImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                if (qMUIRadiusImageView != null) {
                    i = R.id.text_app_name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_app_name);
                    if (appCompatTextView != null) {
                        i = R.id.text_app_size;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_app_size);
                        if (appCompatTextView2 != null) {
                            ItemApkBinding itemApkBinding = new ItemApkBinding((ConstraintLayout) inflate, appCompatCheckBox, qMUIRadiusImageView, appCompatTextView, appCompatTextView2);
                            return new ApkInfoViewHolder(itemApkBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder returns only ApkInfoViewHolder.
        ApkInfoViewHolder apkInfoViewHolder = (ApkInfoViewHolder) holder;
        AppListItem item = getItem(position);
        // Only app rows can be selected, so a title row gets false.
        boolean contains = item instanceof ApkItem ? this.selectedItems.contains(((ApkItem) item).info) : false;
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        AppListItem item2 = getItem(position);
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        AppRowCallback appRowCallback = this.adapterCallback;
        Intrinsics.checkNotNullParameter(item2, "item");
        Intrinsics.checkNotNullParameter(appRowCallback, "adapterCallback");
        if (item2 instanceof ApkItem) {
            ItemApkBinding itemApkBinding = apkInfoViewHolder.binding;
            AppCompatTextView appCompatTextView = itemApkBinding.textAppName;
            ApkItem apkItem = (ApkItem) item2;
            appCompatTextView.setText(apkItem.info.name);
            itemApkBinding.textAppSize.setText(SizesKt.formatFileSize(apkItem.info.size));
            QMUIRadiusImageView qMUIRadiusImageView = itemApkBinding.image;
            Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "image");
            Drawable loadIcon;
            try {
                // Looks the icon up by package name among installed apps. A package that
                // PackageManager does not know raises NameNotFoundException, which sneakyThrow
                // passes on unchanged out of this method.
                loadIcon = packageManager.getApplicationInfo(apkItem.info.packageName, 0).loadIcon(packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                // Putting throw before the call tells the compiler that this branch ends, so
                // loadIcon counts as assigned afterwards.
                throw sneakyThrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(loadIcon, "loadIcon(...)");
            // The Drawable that was already loaded is handed to Coil as data, and an enqueued
            // request sets it on the view. bg_error is shown until then, and also if the request
            // fails.
            ImageLoader imageLoader = Coil.imageLoader(qMUIRadiusImageView.getContext());
            Context context2 = qMUIRadiusImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            ImageRequest.Builder builder = new ImageRequest.Builder(context2);
            builder.data(loadIcon);
            builder.target(qMUIRadiusImageView);
            builder.placeholder(R.drawable.bg_error);
            builder.error(R.drawable.bg_error);
            ImageRequest request = builder.build();
            imageLoader.enqueue(request);
            // Set back to visible because a title row hides the box and holders are recycled
            // between the two row kinds.
            itemApkBinding.checkbox.setVisibility(View.VISIBLE);
            apkInfoViewHolder.bind(item2, contains, appRowCallback);
            ConstraintLayout constraintLayout = itemApkBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            ThrottledClicks.setOnClick(constraintLayout, new ApkInfoToggleAction(apkInfoViewHolder));
        } else if (item2 instanceof TitleListItem) {
            // A title row shows its letter alone: nothing of the app a recycled holder showed,
            // and no check box or tap that would change that app's selection.
            ItemApkBinding itemApkBinding = apkInfoViewHolder.binding;
            itemApkBinding.textAppName.setText(((TitleListItem) item2).title);
            itemApkBinding.textAppSize.setText("");
            // Cancels any Coil request still bound to the image, so an icon queued for the
            // holder's earlier app row cannot land after the view is cleared.
            CoilUtils.dispose(itemApkBinding.image);
            itemApkBinding.image.setImageDrawable(null);
            itemApkBinding.checkbox.setOnCheckedChangeListener(null);
            itemApkBinding.checkbox.setVisibility(View.INVISIBLE);
            itemApkBinding.getRoot().setOnClickListener(null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (!payloads.isEmpty()) {
            Iterator<Object> it = payloads.iterator();
            while (it.hasNext()) {
                // areEqual uses equals, so only an Integer 101 matches; a Long 101 goes to the
                // full bind.
                if (Intrinsics.areEqual(it.next(), 101)) {
                    ApkInfoViewHolder apkInfoViewHolder = (ApkInfoViewHolder) holder;
                    AppListItem item = getItem(position);
                    if (item instanceof ApkItem) {
                        apkInfoViewHolder.bind(item, this.selectedItems.contains(((ApkItem) item).info), this.adapterCallback);
                    } else {
                        super.onBindViewHolder(holder, position, payloads);
                    }
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
            // Returning here keeps the empty-list fallback below from running a second bind.
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original exception object
        // is thrown as it is, and the compiler's checks for declared exceptions do not see its
        // checked type.
        throw (T) thrown;
    }
}
