/*
 * Binds the transfer-finished layout. inflate builds the tree and passes its root to bind, which
 * looks up six required children in a fixed order. bind then either returns a binding holding them
 * or throws naming the first one that is absent. The fields are public and final, so callers read
 * views directly, and getRoot just returns rootView.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.zalvenor.kreplacement.R;

public final class FragmentTransferFinishBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final AppCompatImageView btnBack;
    public final QMUIButton btnCancel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textFinish;
    public final AppCompatTextView textTime;

    public FragmentTransferFinishBinding(ConstraintLayout rootView, LottieAnimationView animationView, AppCompatImageView btnBack, QMUIButton btnCancel, RecyclerView recyclerView, AppCompatTextView textFinish, AppCompatTextView textTime) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.recyclerView = recyclerView;
        this.textFinish = textFinish;
        this.textTime = textTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root is not attached and gets no layout params from a parent.
     */
    public static FragmentTransferFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate keeps the returned view the inflated root while still taking the
     * parent's layout params. addView attaches it only when asked, which needs a non-null parent.
     */
    public static FragmentTransferFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransferFinishBinding bind(View rootView) {
        // Always holds the id of the view being looked up, so the throw below can name the one
        // that failed.
        int id;
        // Each failed lookup breaks out of this block, and only when all six are found does the
        // return inside run. Example: if btn_cancel is missing, animation_view and btn_back are
        // found first, id is R.id.btn_cancel, and the message ends with id/btn_cancel.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) break missingId;
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btn_cancel;
            QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.text_finish;
            AppCompatTextView textFinish = ViewBindings.findChildViewById(rootView, id);
            if (textFinish == null) break missingId;
            id = R.id.text_time;
            AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) break missingId;
            // The cast needs the layout's root to be a ConstraintLayout; anything else throws
            // ClassCastException.
            return new FragmentTransferFinishBinding((ConstraintLayout) rootView, animationView, btnBack, btnCancel, recyclerView, textFinish, textTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
