/*
 * Shows transfer records in a RecyclerView list, one row per RecordEntity, and picks each row's
 * cover image, tip text and status views from the record's TransferItem type and completion state.
 * onCreateViewHolder inflates the row and builds its binding. The full onBindViewHolder fills the
 * per-type content and then calls RecordItemViewHolder.bind for the status, checkbox and click
 * handling, while the payload overload can rerun only bind. The public selectMode flag and
 * selectedItems set are read on every bind, so whoever changes them must notify the adapter, for
 * example with payload 101, before visible rows reflect the change. DiffUtil matches records by id
 * and compares their content with equals.
 */
package com.zalvenor.kreplacement.ui.record;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


import timeformat.TimeFormatter;

import com.zalvenor.kreplacement.databinding.ItemRecordBinding;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.hncj.android.repository.db.entity.RecordEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalvenor.kreplacement.R;

import coil.ImageLoader;
import coil.Coil;

import app.recordlist.FragmentHolder;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;


import kotlin.text.StringsKt;

import coil.request.ImageRequest;

import app.transfer.TransferItem;

import kotlin.collections.CollectionsKt;

import app.filemanager.ThrottledClicks;
import androidx.core.view.ViewKt;
import app.util.SizesKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecordAdapter extends ListAdapter<RecordEntity, RecyclerView.ViewHolder> {

    /**
     * Receives every row's click, check-change and open actions; this same instance is passed into
     * each listener built in this adapter.
     */
    public final FragmentHolder adapterCallback;
    /**
     * Records currently selected, kept in insertion order; rows test membership with contains, so
     * selection depends on RecordEntity equals and hashCode.
     */
    public final LinkedHashSet<RecordEntity> selectedItems = new LinkedHashSet();
    /**
     * When true, rows show checkboxes and hide the fail text, install button and finish mark, and
     * a row click goes to the check action instead of the record action.
     */
    public boolean selectMode;

    /**
     * Holds one row's binding; bind sets only the state that depends on selection and transfer
     * result, so it can run alone for a selection-only refresh.
     */
    public static final class RecordItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemRecordBinding binding;

        public RecordItemViewHolder(ItemRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Visibility rules: the fail text shows for any incomplete record; the install button only
         * for a completed, received type 0 record; the finish mark for a completed type 0 record
         * only when it was sent, but for other types whether sent or received. selectMode hides
         * all three.
         */
        public final void bind(RecordEntity recordEntity, boolean selectMode, boolean checked, FragmentHolder adapterCallback) {
            TransferItem data = recordEntity.getData();
            ItemRecordBinding itemRecordBinding = this.binding;
            AppCompatTextView textFail = itemRecordBinding.textFail;
            // Starts false and is set true only when the branch's conditions hold, so a recycled
            // row that showed the mark loses it.
            boolean finishVisible = false;
            ViewKt.setVisible(textFail, !data.completed && !selectMode);
            QMUIRoundButton btnInstall = itemRecordBinding.btnInstall;
            ViewKt.setVisible(btnInstall, data.completed && !recordEntity.isSend() && data.type == 0 && !selectMode);
            if (data.type == 0) {
                AppCompatImageView finishView = itemRecordBinding.finishView;
                if (data.completed && !selectMode && recordEntity.isSend()) {
                    finishVisible = true;
                }
                ViewKt.setVisible(finishView, finishVisible);
            } else {
                AppCompatImageView finishView = itemRecordBinding.finishView;
                if (data.completed && !selectMode) {
                    finishVisible = true;
                }
                ViewKt.setVisible(finishView, finishVisible);
            }
            CompoundButton checkbox = itemRecordBinding.checkbox;
            ViewKt.setVisible(checkbox, selectMode);
            // The old listener is removed before setChecked so that setting this record's state
            // does not fire a listener tied to the record the view showed before.
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(checked);
            // Installed after the state is set, so only a user toggle reaches the callback.
            checkbox.setOnCheckedChangeListener(new RecordCheckedChangeListener(3, adapterCallback, recordEntity));
            ConstraintLayout root = itemRecordBinding.getRoot();
            // Each bind replaces the previous click handler; in select mode the click goes to the
            // holder-based check action, otherwise to the record action.
            if (selectMode) {
                ThrottledClicks.setOnClick(root, new RecordCheckClickAction(this));
            } else {
                ThrottledClicks.setOnClick(root, new RecordEntityClickAction(adapterCallback, recordEntity));
            }
        }
    }

    /**
     * List updates are diffed with the shared static diffCallback.
     */
    public RecordAdapter(FragmentHolder adapterCallback) {
        super(diffCallback);
        this.adapterCallback = adapterCallback;
    }

    /**
     * Fills the row for position i; a null item leaves the recycled row as it was. Type-specific
     * views are set first, and holder.bind then applies the selection and status state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecordItemViewHolder holder = (RecordItemViewHolder) viewHolder;
        RecordEntity recordEntity = (RecordEntity) getItem(i);
        if (recordEntity != null) {
            Object item = getItem(i);
            RecordEntity entity = (RecordEntity) item;
            boolean selectMode = this.selectMode;
            boolean contains = this.selectedItems.contains(recordEntity);
            FragmentHolder adapterCallback = this.adapterCallback;
            TransferItem data = entity.getData();
            ItemRecordBinding itemRecordBinding = holder.binding;
            AppCompatTextView textTip = itemRecordBinding.textTip;
            // The tip is hidden first so a recycled row drops its old tip; only types 0, 2 and 3
            // show it again.
            textTip.setVisibility(View.GONE);
            AppCompatImageView viewVideo = itemRecordBinding.viewVideo;
            ViewKt.setVisible(viewVideo, data.type == 2);
            // For file and video records this path is handed to Coil as the cover source.
            String iconPath = data.path;
            String name = data.name;
            itemRecordBinding.title.setText(name);
            // The size text is set on every bind; type 4 clears it again below.
            String sizeText = SizesKt.formatFileSize(data.size);
            AppCompatTextView textSize = itemRecordBinding.textSize;
            textSize.setText(sizeText);
            AppCompatTextView tipText = itemRecordBinding.textTip;
            QMUIRadiusImageView cover = itemRecordBinding.cover;
            // Types: 0 gets an APK-style or decoded cover and a fixed text label; 1 loads the file
            // path; 2 loads the path, shows the video mark and a duration tip; 3 and unknown types
            // use a MIME-based icon, with 3 also showing the duration; 4 shows a contact icon and
            // no size.
            switch (data.type) {
                case 0:
                    String content = data.content;
                    // An empty content string takes the APK drawable with the default file
                    // drawable for error and fallback; an incomplete received record also gets the
                    // APK drawable.
                    if (Intrinsics.areEqual(content, "")) {
                        Integer valueOf = Integer.valueOf(R.drawable.icon_apk);
                        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                        imageRequestBuilder.data(valueOf);
                        imageRequestBuilder.target(cover);
                        imageRequestBuilder.error(R.drawable.icon_file_defaut);
                        imageRequestBuilder.fallback(R.drawable.icon_file_defaut);
                        ImageRequest build = imageRequestBuilder.build();
                        imageLoader.enqueue(build);
                    } else if (!data.completed && !entity.isSend()) {
                        Integer valueOf = Integer.valueOf(R.drawable.icon_apk);
                        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                        imageRequestBuilder.data(valueOf);
                        imageRequestBuilder.target(cover);
                        ImageRequest build = imageRequestBuilder.build();
                        imageLoader.enqueue(build);
                    } else {
                        // Content holds a Base64 image. If it contains a comma, only the text
                        // before the first comma is decoded, so for content "A,B" only "A" reaches
                        // Base64.decode. Malformed Base64 makes Base64.decode throw
                        // IllegalArgumentException, which is not caught here.
                        byte[] bytes;
                        if (StringsKt.contains(content, ",", false)) {
                            String[] delimiters = new String[]{","};
                            String delimiter = delimiters[0];
                            List<String> parts;
                            if (delimiter.length() == 0) {
                                parts = StringsKt.split(content, delimiters, false, 0);
                            } else {
                                parts = StringsKt.split(content, new String[]{delimiter}, false, 0);
                            }
                            bytes = Base64.decode((String) CollectionsKt.first(parts), Base64.DEFAULT);
                        } else {
                            bytes = Base64.decode(content, Base64.DEFAULT);
                        }
                        // The decoded Bitmap is handed to Coil, which sets it into the cover view.
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                        imageRequestBuilder.data(decodeByteArray);
                        imageRequestBuilder.target(cover);
                        ImageRequest build = imageRequestBuilder.build();
                        imageLoader.enqueue(build);
                    }
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText("应用：");
                    break;
                case 1:
                    // An incomplete received file shows the default drawable instead of loading
                    // its path; sent or completed files load from the path, and Coil shows the
                    // default drawable on a failed load or a null path.
                    if (!data.completed && !entity.isSend()) {
                        Integer valueOf = Integer.valueOf(R.drawable.icon_file_defaut);
                        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                        imageRequestBuilder.data(valueOf);
                        imageRequestBuilder.target(cover);
                        ImageRequest build = imageRequestBuilder.build();
                        imageLoader.enqueue(build);
                    } else {
                        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                        imageRequestBuilder.data(iconPath);
                        imageRequestBuilder.target(cover);
                        imageRequestBuilder.error(R.drawable.icon_file_defaut);
                        imageRequestBuilder.fallback(R.drawable.icon_file_defaut);
                        ImageRequest build = imageRequestBuilder.build();
                        imageLoader.enqueue(build);
                    }
                    break;
                case 2:
                    // Same cover rules as type 1; the tip then shows data.duration formatted by
                    // TimeFormatter.
                    if (!data.completed && !entity.isSend()) {
                        Integer valueOf = Integer.valueOf(R.drawable.icon_file_defaut);
                        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                        imageRequestBuilder.data(valueOf);
                        imageRequestBuilder.target(cover);
                        ImageRequest build = imageRequestBuilder.build();
                        imageLoader.enqueue(build);
                    } else {
                        ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                        imageRequestBuilder.data(iconPath);
                        imageRequestBuilder.target(cover);
                        imageRequestBuilder.error(R.drawable.icon_file_defaut);
                        imageRequestBuilder.fallback(R.drawable.icon_file_defaut);
                        ImageRequest build = imageRequestBuilder.build();
                        imageLoader.enqueue(build);
                    }
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText(TimeFormatter.format(data.duration));
                    break;
                case 3: {
                    String mimeType = data.mimeType;
                    // The MIME type picks an icon from the shared mimeIconMap; types not in the
                    // map get the default file drawable, and bg_error is used only if that load
                    // fails.
                    int intValue = ((Number) BaseFileItemAdapter.mimeIconMap.getOrDefault(mimeType, Integer.valueOf(R.drawable.icon_file_defaut))).intValue();
                    Integer valueOf = Integer.valueOf(intValue);
                    ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                    imageRequestBuilder.data(valueOf);
                    imageRequestBuilder.target(cover);
                    imageRequestBuilder.error(R.drawable.bg_error);
                    imageRequestBuilder.fallback(R.drawable.bg_error);
                    ImageRequest build = imageRequestBuilder.build();
                    imageLoader.enqueue(build);
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText(TimeFormatter.format(data.duration));
                    break;
                }
                case 4: {
                    Integer valueOf = Integer.valueOf(R.drawable.icon_contact);
                    ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                    imageRequestBuilder.data(valueOf);
                    imageRequestBuilder.target(cover);
                    imageRequestBuilder.error(R.drawable.bg_error);
                    imageRequestBuilder.fallback(R.drawable.bg_error);
                    ImageRequest build = imageRequestBuilder.build();
                    imageLoader.enqueue(build);
                    // Contact records show no size, overriding the size formatted above.
                    textSize.setText("");
                    break;
                }
                // Other types get the MIME icon but no tip, since the tip was hidden at the start
                // of this bind.
                default: {
                    String mimeType = data.mimeType;
                    int intValue = ((Number) BaseFileItemAdapter.mimeIconMap.getOrDefault(mimeType, Integer.valueOf(R.drawable.icon_file_defaut))).intValue();
                    Integer valueOf = Integer.valueOf(intValue);
                    ImageLoader imageLoader = Coil.imageLoader(cover.getContext());
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(cover.getContext());
                    imageRequestBuilder.data(valueOf);
                    imageRequestBuilder.target(cover);
                    imageRequestBuilder.error(R.drawable.bg_error);
                    imageRequestBuilder.fallback(R.drawable.bg_error);
                    ImageRequest build = imageRequestBuilder.build();
                    imageLoader.enqueue(build);
                    break;
                }
            }
            // The open listener is set on every row, though bind shows the button only for
            // completed received type 0 records.
            QMUIRoundButton installButton = itemRecordBinding.btnInstall;
            ThrottledClicks.setOnClick(installButton, new RecordOpenClickAction(adapterCallback, data));
            // Runs last so its visibility and listener settings apply over the content set above.
            holder.bind(entity, selectMode, contains, adapterCallback);
        }
    }

    /**
     * Inflates item_record without attaching it to the parent, as RecyclerView adds the view
     * itself. The view type is ignored; every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record, viewGroup, false);
        // id always holds the child being looked up, so when a lookup returns null the exception
        // below names exactly that missing view.
        int id = R.id.btn_install;
        QMUIRoundButton button = ViewBindings.findChildViewById(inflate, R.id.btn_install);
        if (button != null) {
            id = R.id.checkbox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(inflate, R.id.checkbox);
            if (checkBox != null) {
                id = R.id.cover;
                QMUIRadiusImageView imageView = ViewBindings.findChildViewById(inflate, R.id.cover);
                if (imageView != null) {
                    id = R.id.finish_view;
                    AppCompatImageView imageView1 = ViewBindings.findChildViewById(inflate, R.id.finish_view);
                    if (imageView1 != null) {
                        id = R.id.text_fail;
                        AppCompatTextView textView = ViewBindings.findChildViewById(inflate, R.id.text_fail);
                        if (textView != null) {
                            id = R.id.text_size;
                            AppCompatTextView textView2 = ViewBindings.findChildViewById(inflate, R.id.text_size);
                            if (textView2 != null) {
                                id = R.id.text_tip;
                                AppCompatTextView textView3 = ViewBindings.findChildViewById(inflate, R.id.text_tip);
                                if (textView3 != null) {
                                    id = R.id.title;
                                    AppCompatTextView textView4 = ViewBindings.findChildViewById(inflate, R.id.title);
                                    if (textView4 != null) {
                                        id = R.id.view_video;
                                        AppCompatImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.view_video);
                                        if (imageView2 != null) {
                                            return new RecordItemViewHolder(new ItemRecordBinding((ConstraintLayout) inflate, button, checkBox, imageView, imageView1, textView, textView2, textView3, textView4, imageView2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Handles partial rebinds. An empty payload list does a full bind through the superclass,
     * which calls the two-argument onBindViewHolder. Each payload other than 101 triggers its own
     * full bind, so payloads [101, 5] run bind once and the full bind once.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        RecordItemViewHolder holder = (RecordItemViewHolder) viewHolder;
        if (list.isEmpty()) {
            super.onBindViewHolder(holder, i, list);
            return;
        }
        RecordEntity recordEntity = (RecordEntity) getItem(i);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Payload 101 only refreshes the selection state of the row
            if (Intrinsics.areEqual(next, 101)) {
                holder.bind(recordEntity, this.selectMode, this.selectedItems.contains(recordEntity), this.adapterCallback);
            } else {
                super.onBindViewHolder(holder, i, list);
            }
        }
    }

    /**
     * Shared by every instance of this adapter. areItemsTheSame matches by id, so an updated
     * record keeps its row, and areContentsTheSame uses equals to decide whether that row must be
     * rebound.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            RecordEntity oldItem2 = (RecordEntity) oldItem;
            RecordEntity newItem2 = (RecordEntity) newItem;
            return Intrinsics.areEqual(oldItem2, newItem2);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            RecordEntity oldItem2 = (RecordEntity) oldItem;
            RecordEntity newItem2 = (RecordEntity) newItem;
            return oldItem2.getId() == newItem2.getId();
        }
    };
}
