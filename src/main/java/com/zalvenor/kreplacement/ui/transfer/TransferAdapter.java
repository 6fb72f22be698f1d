/*
 * Shows one row per transfer category, each with a count, a percentage seek bar and a finish mark.
 * submitTotalList passes the categories to a background counter, and updateProgress (or update)
 * passes progress to a background refresher. Both work on the state the binding code reads:
 * selectedItems and the six-slot progressList. Rows come from selectedItems, not from the list
 * ListAdapter keeps. A bind with payload 101 redraws only the progress part of a row, while a full
 * bind also sets the name and locks the seek bar.
 */
package com.zalvenor.kreplacement.ui.transfer;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.transfer.TransferAdapterRefresher;
import app.transfer.TransferAdapterCategoryCounter;

import com.zalvenor.kreplacement.databinding.ItemTransferBinding;
import com.zalvenor.kreplacement.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import coroutines.CoroutineHelpersKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Dispatchers;

import app.transfer.TransferCategory;
import kotlin.jvm.internal.Intrinsics;

public final class TransferAdapter extends ListAdapter {
    /**
     * Items count as the same row when their names match, and as unchanged only when the whole
     * TransferCategory is equal. So a category that keeps its name but changes other fields is
     * redrawn in place rather than removed and added again.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            TransferCategory oldItem2 = (TransferCategory) oldItem;
            TransferCategory newItem2 = (TransferCategory) newItem;
            Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
            Intrinsics.checkNotNullParameter(newItem2, "newItem");
            return Intrinsics.areEqual(oldItem2, newItem2);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            TransferCategory oldItem2 = (TransferCategory) oldItem;
            TransferCategory newItem2 = (TransferCategory) newItem;
            Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
            Intrinsics.checkNotNullParameter(newItem2, "newItem");
            return Intrinsics.areEqual(oldItem2.name, newItem2.name);
        }
    };
    /**
     * Categories shown as rows; getItemCount and getItem read only this list.
     */
    public final ArrayList selectedItems;
    /**
     * Done counts per type, six slots starting at zero; bindItem picks a slot from the item's
     * type.
     */
    public final ArrayList progressList;

    public static final class TransferItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemTransferBinding binding;

        public TransferItemViewHolder(ItemTransferBinding itemBinding) {
            super(itemBinding.rootView);
            this.binding = itemBinding;
        }

        /**
         * Reads the done count for the item's type and writes the count text, the seek bar
         * percentage and the finish mark. It does not touch the name, which onBindViewHolder sets.
         */
        public final void bindItem(TransferCategory item, ArrayList progressList) {
            int progress;
            Intrinsics.checkNotNullParameter(progressList, "progressList");
            int i = item.type;
            // type 8 and type 4 are stored in the last two slots of the progress list
            if (i == 8) {
                progress = ((Number) progressList.get(4)).intValue();
            } else if (i == 4) {
                progress = ((Number) progressList.get(5)).intValue();
            } else {
                // Any other type is used directly as the slot index, so it must lie in 0..5 or get
                // throws IndexOutOfBoundsException.
                progress = ((Number) progressList.get(i)).intValue();
            }
            ItemTransferBinding itemTransferBinding = this.binding;
            // Text is the done count, a slash, the total and a fixed suffix; for example 3 done of
            // 4 gives "3/4" followed by the suffix.
            itemTransferBinding.count.setText(progress + "/" + item.total + "项");
            int intValue;
            if (item.total == 0) {
                intValue = 0;
            } else {
                // Percentage of the total, truncated and capped at 100. For example, 3 of 4 gives
                // 0.75 × 100 = 75, and 5 of 4 gives 125, which is capped to 100. A zero total
                // skips the division and shows 0.
                intValue = RangesKt.coerceAtMost((int) (((double) progress / item.total) * 100), 100);
            }
            itemTransferBinding.sbDownload.setProgress(intValue);
            AppCompatImageView finishView = itemTransferBinding.finishView;
            Intrinsics.checkNotNullExpressionValue(finishView, "finishView");
            // Exact equality only, so a count past the total hides the mark, and a zero total with
            // zero done shows it.
            if (progress == item.total) {
                finishView.setVisibility(View.VISIBLE);
            } else {
                finishView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public TransferAdapter() {
        super(diffCallback);
        this.selectedItems = new ArrayList();
        // Six boxed zeros, one per progress slot, matching the indices 0..5 that bindItem reads.
        Integer[] numArr = new Integer[6];
        Integer num = 0;
        numArr[0] = num;
        numArr[1] = num;
        numArr[2] = num;
        numArr[3] = num;
        numArr[4] = num;
        numArr[5] = num;
        this.progressList = CollectionsKt.arrayListOf(numArr);
    }

    /** The rows are the categories in selectedItems (TransferAdapterCategoryCounter fills them). */
    @Override
    public final int getItemCount() {
        return this.selectedItems.size();
    }

    @Override
    protected final Object getItem(int position) {
        // Position must be below selectedItems.size(), the value getItemCount reports.
        return this.selectedItems.get(position);
    }

    public final void submitTotalList(List totalList) {
        Intrinsics.checkNotNullParameter(totalList, "totalList");
        // An empty list starts no counter, so the current rows and progress stay as they were.
        if (totalList.isEmpty()) {
            return;
        }
        // Counting runs on the background dispatcher in TransferAdapterCategoryCounter, and this method
        // returns at once.
        CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new TransferAdapterCategoryCounter(this, totalList, null), 3);
    }

    /** The finish screen's name for updateProgress. */
    public final void update(List viewList, List progress) {
        updateProgress(viewList, progress);
    }

    public final void updateProgress(List viewList, List progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        // Only progress is null-checked; viewList goes to the refresher as given. The work runs on
        // the IO dispatcher and this method returns at once.
        CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new TransferAdapterRefresher(this, viewList, progress, null), 3);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TransferItemViewHolder holder = (TransferItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null row is skipped, leaving the holder showing whatever it last bound.
        if (((TransferCategory) getItem(i)) == null) {
            return;
        }
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        TransferCategory transferCategory = (TransferCategory) item;
        ArrayList progress = this.progressList;
        Intrinsics.checkNotNullParameter(progress, "progressList");
        ItemTransferBinding itemTransferBinding = holder.binding;
        itemTransferBinding.type.setText(transferCategory.name);
        // Disabled so the bar only reflects progress and cannot be dragged by the user.
        itemTransferBinding.sbDownload.setEnabled(false);
        holder.bindItem(transferCategory, progress);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer, parent, false);
        // id tracks the child being looked up, so when a lookup fails the exception names the
        // first missing view.
        int id = R.id.count;
        AppCompatTextView count = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.count);
        if (count != null) {
            id = R.id.err_view;
            AppCompatImageView errView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.err_view);
            if (errView != null) {
                id = R.id.finish_view;
                AppCompatImageView finishView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.finish_view);
                if (finishView != null) {
                    id = R.id.sb_download;
                    AppCompatSeekBar sbDownload = (AppCompatSeekBar) ViewBindings.findChildViewById(inflate, R.id.sb_download);
                    if (sbDownload != null) {
                        id = R.id.tip;
                        AppCompatTextView tip = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tip);
                        if (tip != null) {
                            id = R.id.type;
                            AppCompatTextView type = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.type);
                            if (type != null) {
                                // The inflated root must be a ConstraintLayout for this cast to
                                // hold.
                                ItemTransferBinding binding = new ItemTransferBinding((ConstraintLayout) inflate, count, errView, finishView, sbDownload, tip, type);
                                return new TransferItemViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List payloads) {
        TransferCategory item;
        TransferItemViewHolder holder = (TransferItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // No payloads means a full bind: the base call routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, i, payloads);
            return;
        }
        item = (TransferCategory) getItem(i);
        Iterator it = payloads.iterator();
        // Each payload is handled in turn, and any payload other than 101 triggers a full bind. So
        // a list holding two such payloads binds fully twice.
        while (it.hasNext()) {
            // payload 101 only refreshes the progress of the item
            if (Intrinsics.areEqual(it.next(), 101)) {
                // The item is asserted non-null here, so a null row with a 101 payload throws,
                // unlike the full bind, which skips it.
                Intrinsics.checkNotNull(item);
                holder.bindItem(item, this.progressList);
            } else {
                super.onBindViewHolder(holder, i, payloads);
            }
        }
    }
}
