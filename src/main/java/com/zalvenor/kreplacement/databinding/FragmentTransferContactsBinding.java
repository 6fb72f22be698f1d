/*
 * Inflates the contact transfer list screen and binds its select-all button, list, alphabet side
 * bar with hint, tip text and a nested LayoutEmptyContactBinding for the empty state. The
 * three-argument inflate forwards to the two-argument one. That method looks up seven children in
 * order and builds the binding only when each is found; layout_tip is required but not kept. Any
 * missing child ends in a NullPointerException naming the ID last stored in i.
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

import com.zalvenor.kreplacement.views.SideBarView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.zalvenor.kreplacement.R;

public final class FragmentTransferContactsBinding implements ViewBinding {
    public final AppCompatTextView btnAll;
    public final LayoutEmptyContactBinding emptyView;
    public final RecyclerView recyclerView;
    public final SideBarView sideBar;
    public final QMUIButton sideHint;
    public final AppCompatTextView textTip;
    public final ConstraintLayout rootView;

    /**
     * Constructor order is root, btnAll, emptyView, recyclerView, sideBar, sideHint, textTip,
     * which matches the order inflate finds them. Keep both in step when adding a view.
     */
    public FragmentTransferContactsBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, LayoutEmptyContactBinding layoutEmptyContactBinding, RecyclerView recyclerView, SideBarView sideBarView, QMUIButton qMUIButton, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.btnAll = appCompatTextView;
        this.emptyView = layoutEmptyContactBinding;
        this.recyclerView = recyclerView;
        this.sideBar = sideBarView;
        this.sideHint = qMUIButton;
        this.textTip = appCompatTextView2;
    }

    /** The form the pickers call; the view is never attached here. */
    public static FragmentTransferContactsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is dropped and the two-argument inflate always passes false, so a caller
        // that wants the view attached must add it to viewGroup itself.
        return inflate(layoutInflater, viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentTransferContactsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_transfer_contacts, viewGroup, false);
        int i = R.id.btn_all;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_all);
        if (appCompatTextView != null) {
            i = R.id.empty_view;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.empty_view);
            if (findChildViewById != null) {
                // The empty-state subtree is wrapped right after it is found, before the remaining
                // checks, so the binding exposes its inner views through emptyView.
                LayoutEmptyContactBinding bind = LayoutEmptyContactBinding.bind(findChildViewById);
                i = R.id.layout_tip;
                // layout_tip only has to exist; the found view is not stored.
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_tip)) != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        i = R.id.side_bar;
                        SideBarView sideBarView = (SideBarView) ViewBindings.findChildViewById(view, R.id.side_bar);
                        if (sideBarView != null) {
                            i = R.id.side_hint;
                            QMUIButton qMUIButton = (QMUIButton) ViewBindings.findChildViewById(view, R.id.side_hint);
                            if (qMUIButton != null) {
                                i = R.id.text_tip;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_tip);
                                if (appCompatTextView2 != null) {
                                    // Built only after all seven lookups return non-null.
                                    return new FragmentTransferContactsBinding((ConstraintLayout) view, appCompatTextView, bind, recyclerView, sideBarView, qMUIButton, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout missing side_bar leaves i equal to R.id.side_bar, so getResourceName
        // produces that ID's package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
