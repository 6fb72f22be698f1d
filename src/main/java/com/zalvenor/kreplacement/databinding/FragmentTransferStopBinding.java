/*
 * Binds the transfer-stopped layout. inflate builds the tree and delegates to bind, which checks
 * btn_back, btn_cancel, recycler_view and text_tip in that order. A binding is returned only when
 * all four exist; otherwise NullPointerException is thrown with the first missing id's resource
 * name.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.zalvenor.kreplacement.R;

public final class FragmentTransferStopBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView btnBack;
    public final QMUIButton btnCancel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textTip;

    public FragmentTransferStopBinding(LinearLayout rootView, AppCompatImageView btnBack, QMUIButton btnCancel, RecyclerView recyclerView, AppCompatTextView textTip) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.recyclerView = recyclerView;
        this.textTip = textTip;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root is not attached and gets no layout params from a parent.
     */
    public static FragmentTransferStopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is told not to attach, so it returns the root itself. addView attaches when asked
     * and needs a non-null parent.
     */
    public static FragmentTransferStopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransferStopBinding bind(View rootView) {
        // Set before each lookup so the throw below can report the failing id.
        int id;
        // If only text_tip is missing, the other three are found first, then the break leaves with
        // id equal to R.id.text_tip.
        missingId: {
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btn_cancel;
            QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.text_tip;
            AppCompatTextView textTip = ViewBindings.findChildViewById(rootView, id);
            if (textTip == null) break missingId;
            // The cast requires the layout root to be a LinearLayout.
            return new FragmentTransferStopBinding((LinearLayout) rootView, btnBack, btnCancel, recyclerView, textTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
