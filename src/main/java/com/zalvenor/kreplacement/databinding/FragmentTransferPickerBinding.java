/*
 * Binds the picker layout's tab strip and pager. It offers only inflate, which inflates the layout
 * and then looks up tab_layout and view_pager in that order. A binding is returned only when both
 * are found.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvenor.kreplacement.R;

/** fragment_transfer_picker: the send screen's picker tabs over their pages. */
public final class FragmentTransferPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentTransferPickerBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTransferPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_transfer_picker, parent, attachToParent);
        // id starts at tab_layout and moves to view_pager only after the tab strip is found, so
        // the message below names the first missing view.
        int id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                return new FragmentTransferPickerBinding((ConstraintLayout) view, tabLayout, viewPager);
            }
        }
        // Reached when either lookup returns null. For example, with the tabs present but no
        // pager, id is R.id.view_pager.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
