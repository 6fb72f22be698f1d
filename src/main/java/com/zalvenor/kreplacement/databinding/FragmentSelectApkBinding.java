/*
 * Inflates the APK selection screen and binds its top bar buttons, sort controls, list, alphabet
 * side bar and hint, plus a nested LayoutEmptyContactBinding for the empty state. The
 * three-argument inflate forwards to the two-argument one. That method checks each required child
 * in a fixed nested order and builds the binding only when all thirteen are present.
 * layout_bottom, layout_sort and top_bar_layout are required but not exposed as fields. A failed
 * lookup throws NullPointerException naming the ID last recorded in i.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.views.SideBarView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.zalvenor.kreplacement.R;

public final class FragmentSelectApkBinding implements ViewBinding {
    public final AppCompatTextView btnAll;
    public final AppCompatImageView btnBack;
    public final TextView btnNext;
    public final AppCompatTextView btnSort;
    /**
     * Wraps the included empty_view subtree rather than holding a raw View, so its inner views are
     * reached through this nested binding.
     */
    public final LayoutEmptyContactBinding emptyView;
    public final ImageView iconSort;
    public final RecyclerView recyclerView;
    public final SideBarView sideBar;
    public final QMUIButton sideHint;
    public final ConstraintLayout rootView;
    public final AppCompatTextView textTitle;

    /**
     * Argument order differs from field declaration order, since inflate passes children in the
     * order it finds them. A new field must go in the same position in both the call and this
     * list.
     */
    public FragmentSelectApkBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, TextView textView, AppCompatTextView appCompatTextView2, LayoutEmptyContactBinding layoutEmptyContactBinding, ImageView imageView, RecyclerView recyclerView, SideBarView sideBarView, QMUIButton qMUIButton, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.btnAll = appCompatTextView;
        this.btnBack = appCompatImageView;
        this.btnNext = textView;
        this.btnSort = appCompatTextView2;
        this.emptyView = layoutEmptyContactBinding;
        this.iconSort = imageView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBarView;
        this.sideHint = qMUIButton;
        this.textTitle = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each nested if checks one child, and each step sets i to the next ID before looking it up,
     * so any failed test falls through to the throw with i naming that view. The casts assume the
     * layout declares those view types; a mismatched XML type would fail with ClassCastException
     * instead of this NullPointerException.
     */
    public static FragmentSelectApkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_select_apk, viewGroup, false);
        int i = R.id.btn_all;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_all);
        if (appCompatTextView != null) {
            i = R.id.btn_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_back);
            if (appCompatImageView != null) {
                i = R.id.btn_next;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_next);
                if (textView != null) {
                    i = R.id.btn_sort;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_sort);
                    if (appCompatTextView2 != null) {
                        i = R.id.empty_view;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.empty_view);
                        if (findChildViewById != null) {
                            // The nested binding is built before the remaining lookups, so bind
                            // runs even if a later child turns out to be missing.
                            LayoutEmptyContactBinding bind = LayoutEmptyContactBinding.bind(findChildViewById);
                            i = R.id.icon_sort;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_sort);
                            if (imageView != null) {
                                i = R.id.layout_bottom;
                                // layout_bottom and layout_sort are only tested for presence, and
                                // their views are discarded once found.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_bottom)) != null) {
                                    i = R.id.layout_sort;
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_sort)) != null) {
                                        i = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            i = R.id.side_bar;
                                            SideBarView sideBarView = (SideBarView) ViewBindings.findChildViewById(view, R.id.side_bar);
                                            if (sideBarView != null) {
                                                i = R.id.side_hint;
                                                QMUIButton qMUIButton = (QMUIButton) ViewBindings.findChildViewById(view, R.id.side_hint);
                                                if (qMUIButton != null) {
                                                    i = R.id.text_title;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_title);
                                                    if (appCompatTextView3 != null) {
                                                        i = R.id.top_bar_layout;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_bar_layout)) != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root is cast to ConstraintLayout, which is
                                                            // what getRoot returns.
                                                            return new FragmentSelectApkBinding((ConstraintLayout) view, appCompatTextView, appCompatImageView, textView, appCompatTextView2, bind, imageView, recyclerView, sideBarView, qMUIButton, appCompatTextView3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if side_hint is absent, i was set to R.id.side_hint just before its lookup, so
        // the message ends with the resource name of side_hint.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** The form with attachToParent that Kotlin callers use; the row is never attached here. */
    public static FragmentSelectApkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is ignored, so passing true still yields a detached view that the caller
        // must add to viewGroup itself.
        return inflate(layoutInflater, viewGroup);
    }
}
