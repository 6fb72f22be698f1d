/*
 * Holds a ConstraintLayout root and a title text view as a ViewBinding. The constructor takes
 * three views but stores only the first and third, and getRoot returns the stored root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemContactTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView title;

    public ItemContactTitleBinding(ConstraintLayout constraintLayout, View view, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.title = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
