/*
 * Inflates the media transfer list screen and binds its select-all button, list, tip text and a
 * nested LayoutEmptyBinding for the empty state. The three-argument inflate forwards to the
 * two-argument one. That method finds five children in a set order and builds the binding only
 * when all exist; layout_tip is checked but not kept. A missing child ends in a
 * NullPointerException naming the ID held in i.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

public final class FragmentTransferMediaBinding implements ViewBinding {
    public final AppCompatTextView btnAll;
    public final LayoutEmptyBinding emptyView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textTip;
    public final ConstraintLayout rootView;

    /**
     * Parameters follow the order inflate finds the views, skipping layout_tip. Add new views to
     * the call and to this list in the same position.
     */
    public FragmentTransferMediaBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, LayoutEmptyBinding layoutEmptyBinding, RecyclerView recyclerView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.btnAll = appCompatTextView;
        this.emptyView = layoutEmptyBinding;
        this.recyclerView = recyclerView;
        this.textTip = appCompatTextView2;
    }

    /** The form the pickers call; the view is never attached here. */
    public static FragmentTransferMediaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The flag is ignored and false is always used, so the caller adds the returned root to
        // viewGroup when it wants the view shown.
        return inflate(layoutInflater, viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentTransferMediaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_transfer_media, viewGroup, false);
        int i = R.id.btn_all;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_all);
        if (appCompatTextView != null) {
            i = R.id.empty_view;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.empty_view);
            if (findChildViewById != null) {
                // Unlike the contact screens, the empty state here is wrapped as a
                // LayoutEmptyBinding.
                LayoutEmptyBinding bind = LayoutEmptyBinding.bind(findChildViewById);
                i = R.id.layout_tip;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_tip)) != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        i = R.id.text_tip;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_tip);
                        if (appCompatTextView2 != null) {
                            return new FragmentTransferMediaBinding((ConstraintLayout) view, appCompatTextView, bind, recyclerView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // Example: with text_tip missing, the first four checks pass and i ends as R.id.text_tip,
        // which names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
