/*
 * Holds a ConstraintLayout root and one CardView child as a ViewBinding. There is no inflate or
 * bind method here, so the caller constructs it from views it already has, and getRoot returns the
 * root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAdContainerBinding implements ViewBinding {
    public final CardView cardView;
    public final ConstraintLayout rootView;

    public ItemAdContainerBinding(ConstraintLayout constraintLayout, CardView cardView) {
        this.rootView = constraintLayout;
        this.cardView = cardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
