/*
 * Builds one import row, a LinearLayout with an icon and three texts: inflate creates the row and
 * hands it to bind, which looks up the four children in a fixed order and throws
 * NullPointerException naming the first one missing, so a binding is either complete or not made.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvenor.kreplacement.R;

public final class ItemImportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView textCount;
    public final AppCompatTextView textName;
    public final AppCompatTextView textSize;

    public ItemImportBinding(LinearLayout rootView, AppCompatImageView icon, AppCompatTextView textCount, AppCompatTextView textName, AppCompatTextView textSize) {
        this.rootView = rootView;
        this.icon = icon;
        this.textCount = textCount;
        this.textName = textName;
        this.textSize = textSize;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the row is inflated detached, and the layout params on its XML root are not
     * applied until it is added somewhere.
     */
    public static ItemImportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false keeps the returned view the row itself; when attachToParent is
     * true, parent must be non-null for addView.
     */
    public static ItemImportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImportBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so after a break it names the missing view: a row lacking
        // text_name reports R.id.text_name's resource name.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.text_count;
            AppCompatTextView textCount = ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) break missingId;
            id = R.id.text_name;
            AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) break missingId;
            id = R.id.text_size;
            AppCompatTextView textSize = ViewBindings.findChildViewById(rootView, id);
            if (textSize == null) break missingId;
            return new ItemImportBinding((LinearLayout) rootView, icon, textCount, textName, textSize);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
