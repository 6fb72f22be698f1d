/*
 * Inflates the import detail screen and binds its back button and recycler view. The one-argument
 * inflate forwards a null parent and no attach to the three-argument form, which inflates,
 * optionally attaches, and passes the root to bind. bind can also wrap a view that is already
 * inflated, and it throws with the missing ID if either child is absent.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvenor.kreplacement.R;

public final class ActivityImportDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView btnBack;
    public final RecyclerView recyclerView;

    public ActivityImportDetailBinding(LinearLayout rootView, AppCompatImageView btnBack, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityImportDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImportDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the layout params be created for that parent;
        // the attach step is left to the next lines.
        View root = inflater.inflate(R.layout.activity_import_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImportDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            return new ActivityImportDetailBinding((LinearLayout) rootView, btnBack, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
