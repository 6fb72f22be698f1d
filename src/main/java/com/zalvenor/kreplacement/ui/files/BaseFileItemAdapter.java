/*
 * Feeds a RecyclerView list of group headers and files, each wrapped as a ListItem, and lets the
 * user tick single files or whole groups. getItemViewType sorts each item as a header (10), image
 * (11), video (12), audio (13) or other file (14); onCreateViewHolder builds the matching holder,
 * and the two onBindViewHolder overloads fill it. Selection lives in the per-instance sets
 * selectedItems and selectedTitles, while the static groupedItems map lists each title's files so
 * a header can show a partial tick. Payload 101 redraws only the selection state, and DiffUtil
 * matches headers by title and files by id.
 */
package com.zalvenor.kreplacement.ui.files;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.MimeTypeFilter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.zalvenor.kreplacement.databinding.ItemFileBinding;
import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.zalvenor.kreplacement.databinding.ItemTitleBinding;
import com.zalvenor.kreplacement.databinding.ItemVideoBinding;
import com.hncj.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalvenor.kreplacement.R;

import kotlin.NoWhenBranchMatchedException;

import app.filelist.AdapterCallback;
import app.filelist.ContentItem;
import app.filelist.GroupItem;
import app.filelist.ListItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;


import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The adapter only reads the selection sets while binding, so a change to them shows on screen
 * only once the affected positions are rebound, for instance with payload 101.
 */
public abstract class BaseFileItemAdapter extends ListAdapter {
    /**
     * MIME type to drawable resource id, 18 entries kept in insertion order; several text-like
     * types share the same txt icon.
     */
    public static final LinkedHashMap mimeIconMap;
    /**
     * Static, so one map is shared by every adapter instance; the payload path looks up a header's
     * files by title here, and a title with no entry counts as having no selected files.
     */
    public static final LinkedHashMap groupedItems;
    public static final DiffUtil.ItemCallback diffCallback;
    public final AdapterCallback adapterCallback;
    /**
     * Holds FileItem objects, so a file shows as ticked only when an equal FileItem is in the set.
     */
    public final LinkedHashSet selectedItems;
    /**
     * Group titles ticked as a whole; a title here shows fully checked even if none of its files
     * are in selectedItems.
     */
    public final LinkedHashSet selectedTitles;

    /**
     * Holders implement bind for a full redraw and may override updateSelection to redraw only the
     * tick when payload 101 arrives.
     */
    public static abstract class BaseFileItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The base version checks its arguments and changes nothing, so a holder that does not
         * override it shows no change on a 101 payload.
         */
        public void updateSelection(ListItem item, boolean selected, AdapterCallback adapterCallback) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        }

        public abstract void bind(ListItem listItem, boolean selected, AdapterCallback adapterCallback);

        public BaseFileItemViewHolder(View view) {
            super(view);
        }
    }

    static {
        // Builds the static tables once per class load: the icon map, the empty shared group map
        // and the diff callback.
        Pair[] mimeIconArr = new Pair[18];
        mimeIconArr[0] = new Pair("audio/aac", Integer.valueOf(R.drawable.icon_music));
        mimeIconArr[1] = new Pair("audio/mpeg", Integer.valueOf(R.drawable.icon_music));
        mimeIconArr[2] = new Pair("audio/wav", Integer.valueOf(R.drawable.icon_music));
        mimeIconArr[3] = new Pair("text/csv", Integer.valueOf(R.drawable.icon_txt));
        mimeIconArr[4] = new Pair("application/msword", Integer.valueOf(R.drawable.icon_word));
        mimeIconArr[5] = new Pair("application/vnd.openxmlformats-officedocument.wordprocessingml.document", Integer.valueOf(R.drawable.icon_word));
        mimeIconArr[6] = new Pair("application/pdf", Integer.valueOf(R.drawable.icon_pdf));
        mimeIconArr[7] = new Pair("application/vnd.ms-powerpoint", Integer.valueOf(R.drawable.icon_ppt));
        mimeIconArr[8] = new Pair("application/vnd.openxmlformats-officedocument.presentationml.presentation", Integer.valueOf(R.drawable.icon_ppt));
        Integer valueOf = Integer.valueOf(R.drawable.icon_txt);
        mimeIconArr[9] = new Pair("application/rtf", valueOf);
        mimeIconArr[10] = new Pair("text/plain", valueOf);
        mimeIconArr[11] = new Pair("application/vnd.ms-excel", Integer.valueOf(R.drawable.icon_excel));
        mimeIconArr[12] = new Pair("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", Integer.valueOf(R.drawable.icon_excel));
        mimeIconArr[13] = new Pair("application/xml", valueOf);
        mimeIconArr[14] = new Pair("text/xml", valueOf);
        mimeIconArr[15] = new Pair("application/atom+xml", valueOf);
        mimeIconArr[16] = new Pair("text/html", valueOf);
        mimeIconArr[17] = new Pair("application/json", valueOf);
        // mapCapacity(18) sizes the map so that inserting all 18 pairs causes no rehash.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(18));
        MapsKt.putAll(linkedHashMap, mimeIconArr);
        mimeIconMap = linkedHashMap;
        groupedItems = new LinkedHashMap();
        diffCallback = new DiffUtil.ItemCallback() {
            // Two headers match in content when their titles are equal, and two files when their
            // FileItem objects are equal; a header and a file never match.
            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public final boolean areContentsTheSame(Object listItem, Object listItem2) {
                ListItem listItem3 = (ListItem) listItem;
                ListItem listItem4 = (ListItem) listItem2;
                Intrinsics.checkNotNullParameter(listItem3, "oldItem");
                Intrinsics.checkNotNullParameter(listItem4, "newItem");
                if ((listItem3 instanceof GroupItem) && (listItem4 instanceof GroupItem) && Intrinsics.areEqual(((GroupItem) listItem3).title, ((GroupItem) listItem4).title)) {
                    return true;
                }
                return (listItem3 instanceof ContentItem) && (listItem4 instanceof ContentItem) && Intrinsics.areEqual(((ContentItem) listItem3).item, ((ContentItem) listItem4).item);
            }

            // Decides identity: headers by title, files by the numeric id alone, so a renamed file
            // keeps its row and is redrawn rather than removed and re-added.
            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public final boolean areItemsTheSame(Object listItem, Object listItem2) {
                ListItem listItem3 = (ListItem) listItem;
                ListItem listItem4 = (ListItem) listItem2;
                Intrinsics.checkNotNullParameter(listItem3, "oldItem");
                Intrinsics.checkNotNullParameter(listItem4, "newItem");
                if ((listItem3 instanceof GroupItem) && (listItem4 instanceof GroupItem) && Intrinsics.areEqual(((GroupItem) listItem3).title, ((GroupItem) listItem4).title)) {
                    return true;
                }
                return (listItem3 instanceof ContentItem) && (listItem4 instanceof ContentItem) && ((ContentItem) listItem3).item.id == ((ContentItem) listItem4).item.id;
            }
        };
    }

    /**
     * Each adapter starts with nothing selected; the diff callback passed to ListAdapter is the
     * shared static one.
     */
    public BaseFileItemAdapter(AdapterCallback adapterCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        this.adapterCallback = adapterCallback;
        this.selectedItems = new LinkedHashSet();
        this.selectedTitles = new LinkedHashSet();
    }

    /**
     * Inflates item_file by hand and looks up its five children in order (checkbox, cover, date,
     * size, title), building the binding only if all five exist.
     */
    public static FileViewHolder createFileViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file, viewGroup, false);
        int missingId = R.id.checkbox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox);
        if (appCompatCheckBox != null) {
            missingId = R.id.cover;
            QMUIRadiusImageView qMUIRadiusImageView = (QMUIRadiusImageView) ViewBindings.findChildViewById(inflate, R.id.cover);
            if (qMUIRadiusImageView != null) {
                missingId = R.id.text_date;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_date);
                if (appCompatTextView != null) {
                    missingId = R.id.text_size;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_size);
                    if (appCompatTextView2 != null) {
                        missingId = R.id.title;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (appCompatTextView3 != null) {
                            ItemFileBinding itemFileBinding = new ItemFileBinding((ConstraintLayout) inflate, appCompatCheckBox, qMUIRadiusImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                            return new FileViewHolder(itemFileBinding);
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the last view looked up, so the message names the first required
        // child missing from item_file.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Not final, so a subclass can return its own image holder for view type 11.
     */
    public BaseFileItemViewHolder createImageViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemImageBinding inflate = ItemImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ImageViewHolder(inflate);
    }

    /**
     * Images win over video and video over audio, so a file counted as both image and video gets
     * type 11.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        if (getItem(position) instanceof GroupItem) {
            return 10;
        }
        // Any ListItem that is neither a header nor a file throws here instead of getting a view
        // type.
        if (!(getItem(position) instanceof ContentItem)) {
            throw new NoWhenBranchMatchedException();
        }
        FileItem fileItem = ((ContentItem) getItem(position)).item;
        if (fileItem.isImage()) {
            return 11;
        }
        if (fileItem.isVideo()) {
            return 12;
        }
        String str = fileItem.mimeType;
        Intrinsics.checkNotNullParameter(str, "mimeType");
        return MimeTypeFilter.matches(str, "audio/*") ? 13 : 14;
    }

    /**
     * Full bind: files get their selection from selectedItems, headers get their title text and
     * then the 101 selection pass.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseFileItemViewHolder baseFileItemViewHolder = (BaseFileItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseFileItemViewHolder, "holder");
        ListItem listItem = (ListItem) getItem(position);
        if (listItem instanceof ContentItem) {
            // The selected flag is read at bind time, so it reflects the set as it stands when
            // this position is drawn.
            baseFileItemViewHolder.bind((ListItem) getItem(position), this.selectedItems.contains(((ContentItem) listItem).item), this.adapterCallback);
        }
        if (listItem instanceof GroupItem) {
            // The cast holds because only GroupItem positions get view type 10, and type 10 always
            // creates a TitleViewHolder.
            TitleViewHolder titleViewHolder = (TitleViewHolder) baseFileItemViewHolder;
            ListItem listItem2 = (ListItem) getItem(position);
            AdapterCallback adapterCallback = this.adapterCallback;
            Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
            if (listItem2 instanceof GroupItem) {
                titleViewHolder.binding.textTitle.setText(((GroupItem) listItem2).title);
                // The checkbox shows the title's selected or partial state as the 101 payload
                // path works it out.
                onBindViewHolder(titleViewHolder, position, Collections.singletonList(101));
            }
        }
    }

    /**
     * Maps each view type from getItemViewType to its holder; 10 is built inline with the same
     * missing-view check as createFileViewHolder.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseFileItemViewHolder createImageViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (viewType) {
            case 10:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_title, viewGroup, false);
                int missingId = R.id.checkbox;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox);
                if (appCompatCheckBox != null) {
                    missingId = R.id.text_title;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_title);
                    if (appCompatTextView != null) {
                        ItemTitleBinding itemTitleBinding = new ItemTitleBinding((ConstraintLayout) inflate, appCompatCheckBox, appCompatTextView);
                        return new TitleViewHolder(itemTitleBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 11:
                return createImageViewHolder(viewGroup);
            case 12:
                ItemVideoBinding inflate2 = ItemVideoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                createImageViewHolder = new VideoViewHolder(inflate2);
                break;
            case 13:
                ItemAudioBinding inflate3 = ItemAudioBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                createImageViewHolder = new AudioViewHolder(inflate3);
                break;
            default:
                // Type 14 and any unknown type get the generic file row.
                return createFileViewHolder(viewGroup);
        }
        return createImageViewHolder;
    }

    /**
     * Partial bind: each payload equal to 101 redraws only the selection state, and anything else
     * falls back to a full bind.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        BaseFileItemViewHolder baseFileItemViewHolder = (BaseFileItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseFileItemViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payloads, the RecyclerView default hands over to the two-argument
        // onBindViewHolder for a full redraw.
        if (list.isEmpty()) {
            super.onBindViewHolder(baseFileItemViewHolder, position, list);
            return;
        }
        ListItem listItem = (ListItem) getItem(position);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object payload = it.next();
            if (Intrinsics.areEqual(payload, 101) && (listItem instanceof ContentItem)) {
                // Files refresh only their tick, using the same selectedItems lookup as the full
                // bind.
                baseFileItemViewHolder.updateSelection(listItem, this.selectedItems.contains(((ContentItem) listItem).item), this.adapterCallback);
            } else if (Intrinsics.areEqual(payload, 101) && (listItem instanceof GroupItem)) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) baseFileItemViewHolder;
                LinkedHashSet linkedHashSet = this.selectedTitles;
                GroupItem groupItem = (GroupItem) listItem;
                // 1: title selected, 0: some of the group's files selected, -1: none selected
                int checkedState = -1;
                if (linkedHashSet.contains(groupItem.title)) {
                    checkedState = 1;
                } else {
                    // Example: "Today" is not in selectedTitles, groupedItems maps it to [a, b]
                    // and only b is selected, so the loop stops at b with state 0; with neither
                    // selected the state stays -1.
                    List groupFiles = (List) groupedItems.get(groupItem.title);
                    if (groupFiles != null && !groupFiles.isEmpty()) {
                        Iterator fileIterator = groupFiles.iterator();
                        while (fileIterator.hasNext()) {
                            if (this.selectedItems.contains((FileItem) fileIterator.next())) {
                                checkedState = 0;
                                break;
                            }
                        }
                    }
                }
                titleViewHolder.bindSelection(checkedState, this.adapterCallback, listItem);
            } else {
                // Also taken for a 101 payload whose item is neither a file nor a header, giving
                // that position a full bind.
                super.onBindViewHolder(baseFileItemViewHolder, position, list);
            }
        }
    }
}
