/*
 * Binds a transfer result row, a LinearLayout with name and count texts: both inflate overloads
 * end in bind, which is also the entry for a row inflated elsewhere, and it finds text_count then
 * text_name, throwing a NullPointerException naming the first absent one.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvenor.kreplacement.R;

public final class ItemTransferResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView textCount;
    public final AppCompatTextView textName;

    public ItemTransferResultBinding(LinearLayout rootView, AppCompatTextView textCount, AppCompatTextView textName) {
        this.rootView = rootView;
        this.textCount = textCount;
        this.textName = textName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemTransferResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach stays false in the inflater call so root is the row, not parent; parent must be
     * non-null when attachToParent is true.
     */
    public static ItemTransferResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_transfer_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTransferResultBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so the message names whichever of the two was
        // missing; if both are absent only text_count is reported.
        missingId: {
            id = R.id.text_count;
            AppCompatTextView textCount = ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) break missingId;
            id = R.id.text_name;
            AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) break missingId;
            return new ItemTransferResultBinding((LinearLayout) rootView, textCount, textName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
