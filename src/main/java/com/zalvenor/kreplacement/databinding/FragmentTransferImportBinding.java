/*
 * Binds the transfer-import layout, including its ad slot. inflate builds the tree and passes the
 * root to bind, which checks seven required children one at a time, starting with ad_container.
 * The binding is built only when all seven exist. A missing view ends the lookup at once and
 * raises NullPointerException naming it, and the views after it are never looked up.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.zalvenor.kreplacement.R;

public final class FragmentTransferImportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView adContainer;
    public final LottieAnimationView animationView;
    public final AppCompatImageView btnBack;
    public final QMUIButton btnCancel;
    public final QMUIConstraintLayout btnDetail;
    public final AppCompatTextView textFinish;
    public final AppCompatTextView textTime;

    /**
     * Public, so a caller may build a binding from views it found itself; bind is the path that
     * checks each view exists.
     */
    public FragmentTransferImportBinding(ConstraintLayout rootView, CardView adContainer, LottieAnimationView animationView, AppCompatImageView btnBack, QMUIButton btnCancel, QMUIConstraintLayout btnDetail, AppCompatTextView textFinish, AppCompatTextView textTime) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.animationView = animationView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnDetail = btnDetail;
        this.textFinish = textFinish;
        this.textTime = textTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params from a parent.
     */
    public static FragmentTransferImportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching through addView rather than through inflate keeps the returned root the inflated
     * layout itself. A true attachToParent needs a non-null parent.
     */
    public static FragmentTransferImportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransferImportBinding bind(View rootView) {
        // Tracks the id under lookup so the throw below reports the one that failed.
        int id;
        // Worked case: if btn_detail is absent, the first four lookups succeed and id becomes
        // R.id.btn_detail. The break then skips text_finish and text_time, and the message ends
        // with id/btn_detail.
        missingId: {
            id = R.id.ad_container;
            CardView adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) break missingId;
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) break missingId;
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btn_cancel;
            QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.btn_detail;
            QMUIConstraintLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) break missingId;
            id = R.id.text_finish;
            AppCompatTextView textFinish = ViewBindings.findChildViewById(rootView, id);
            if (textFinish == null) break missingId;
            id = R.id.text_time;
            AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) break missingId;
            // Reached only when all seven views are found. The cast requires a ConstraintLayout
            // root.
            return new FragmentTransferImportBinding((ConstraintLayout) rootView, adContainer, animationView, btnBack, btnCancel, btnDetail, textFinish, textTime);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
