/*
 * Binds the send-progress layout, a LinearLayout holding an animation, a cancel button, a list and
 * two text views. bind looks the five children up one by one and builds the binding only when
 * every lookup returns a view; otherwise it throws naming the missing id. inflate simply inflates
 * and delegates to bind.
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

public final class FragmentTransferSendBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final QMUIButton btnCancel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvNum;
    public final AppCompatTextView tvSpeed;

    public FragmentTransferSendBinding(LinearLayout rootView, LottieAnimationView animationView, QMUIButton btnCancel, RecyclerView recyclerView, AppCompatTextView tvNum, AppCompatTextView tvSpeed) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnCancel = btnCancel;
        this.recyclerView = recyclerView;
        this.tvNum = tvNum;
        this.tvSpeed = tvSpeed;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent, so nothing is attached and the root gets no layout params from a parent.
     */
    public static FragmentTransferSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching, so inflate returns the layout's own root. Attaching is
     * then done with addView, which needs a non-null parent.
     */
    public static FragmentTransferSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransferSendBinding bind(View rootView) {
        // id follows each lookup. If tv_speed alone is missing, the first four succeed and the
        // message names id/tv_speed.
        int id;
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
            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) break missingId;
            id = R.id.tv_speed;
            AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) break missingId;
            // Needs the layout root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new FragmentTransferSendBinding((LinearLayout) rootView, animationView, btnCancel, recyclerView, tvNum, tvSpeed);
        }
        // Only reached by a break, so id is the first absent view, and getResourceName gives its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
