/*
 * Binds the receive-progress layout, whose root is a LinearLayout. inflate builds the tree and
 * hands the root to bind, which finds the five required children in order. bind either returns a
 * binding of them or throws naming the first one missing. Callers then read the public final
 * fields directly.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.zalvenor.kreplacement.R;

public final class FragmentTransferReceiveBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final QMUIButton btnCancel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textProgress;
    public final AppCompatTextView textState;

    public FragmentTransferReceiveBinding(LinearLayout rootView, LottieAnimationView animationView, QMUIButton btnCancel, RecyclerView recyclerView, AppCompatTextView textProgress, AppCompatTextView textState) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnCancel = btnCancel;
        this.recyclerView = recyclerView;
        this.textProgress = textProgress;
        this.textState = textState;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root is not attached and gets no layout params from a parent.
     */
    public static FragmentTransferReceiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate keeps the return value the inflated root. Attaching, if asked, is
     * done with addView, which needs a non-null parent.
     */
    public static FragmentTransferReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransferReceiveBinding bind(View rootView) {
        // Holds the id of the current lookup so the throw can name it.
        int id;
        // Example: with recycler_view absent, animation_view and btn_cancel are found and id is
        // R.id.recycler_view. text_progress and text_state are never looked up, and the message
        // ends with id/recycler_view.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) break missingId;
            id = R.id.btn_cancel;
            QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.text_progress;
            AppCompatTextView textProgress = ViewBindings.findChildViewById(rootView, id);
            if (textProgress == null) break missingId;
            id = R.id.text_state;
            AppCompatTextView textState = ViewBindings.findChildViewById(rootView, id);
            if (textState == null) break missingId;
            // The layout root must be a LinearLayout for this cast to succeed.
            return new FragmentTransferReceiveBinding((LinearLayout) rootView, animationView, btnCancel, recyclerView, textProgress, textState);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
