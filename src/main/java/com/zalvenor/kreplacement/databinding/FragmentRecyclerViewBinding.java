/*
 * Inflates the fragment_recycler_view layout and binds its RecyclerView. It first requires an
 * empty_view child, which it hands to LayoutEmptyBinding.bind, and it keeps only the root and the
 * list.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

public final class FragmentRecyclerViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentRecyclerViewBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentRecyclerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_recycler_view, viewGroup, false);
        // i tracks the ID being tested and moves to recycler_view only after empty_view is found,
        // so the exception names whichever lookup failed first.
        int i = R.id.empty_view;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (findChildViewById != null) {
            LayoutEmptyBinding.bind(findChildViewById);
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                return new FragmentRecyclerViewBinding((ConstraintLayout) view, recyclerView);
            }
        }
        // Reached when either child is missing. getResourceName turns the int ID into its
        // package-qualified name for the message, so a layout without recycler_view throws naming
        // recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
