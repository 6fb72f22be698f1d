/*
 * Inflates the activity_common layout without a parent and wraps its ConstraintLayout root. The
 * binding is built only if a fragment_container child exists, and that child is checked but not
 * kept as a field.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

public final class ActivityCommonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ActivityCommonBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityCommonBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes have nothing to resolve against, so
        // the caller must set this view as content itself.
        View view = layoutInflater.inflate(R.layout.activity_common, null, false);
        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container)) != null) {
            return new ActivityCommonBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_container)));
    }
}
