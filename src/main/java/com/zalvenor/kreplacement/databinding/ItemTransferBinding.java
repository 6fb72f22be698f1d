/*
 * Binds one transfer row, a ConstraintLayout with three texts, two images and a seek bar: inflate
 * builds the row and optionally attaches it, bind finds the six children in a fixed order, and the
 * binding is only made when all six exist, otherwise a NullPointerException names the first one
 * missing.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvenor.kreplacement.R;

public final class ItemTransferBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView count;
    public final AppCompatImageView errView;
    public final AppCompatImageView finishView;
    public final AppCompatSeekBar sbDownload;
    public final AppCompatTextView tip;
    public final AppCompatTextView type;

    public ItemTransferBinding(ConstraintLayout rootView, AppCompatTextView count, AppCompatImageView errView, AppCompatImageView finishView, AppCompatSeekBar sbDownload, AppCompatTextView tip, AppCompatTextView type) {
        this.rootView = rootView;
        this.count = count;
        this.errView = errView;
        this.finishView = finishView;
        this.sbDownload = sbDownload;
        this.tip = tip;
        this.type = type;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means the row is built detached, with no parent layout params applied.
     */
    public static ItemTransferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent but attach false, so it returns the row rather than parent; with
     * attachToParent true, parent must not be null.
     */
    public static ItemTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTransferBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the missing id: with
        // err_view absent, count has been found, the break fires on err_view, and finish_view
        // onward is never searched.
        missingId: {
            id = R.id.count;
            AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) break missingId;
            id = R.id.err_view;
            AppCompatImageView errView = ViewBindings.findChildViewById(rootView, id);
            if (errView == null) break missingId;
            id = R.id.finish_view;
            AppCompatImageView finishView = ViewBindings.findChildViewById(rootView, id);
            if (finishView == null) break missingId;
            id = R.id.sb_download;
            AppCompatSeekBar sbDownload = ViewBindings.findChildViewById(rootView, id);
            if (sbDownload == null) break missingId;
            id = R.id.tip;
            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) break missingId;
            id = R.id.type;
            AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) break missingId;
            // The root is cast, not checked, so it must be a ConstraintLayout.
            return new ItemTransferBinding((ConstraintLayout) rootView, count, errView, finishView, sbDownload, tip, type);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
