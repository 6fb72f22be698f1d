/*
 * Inflates one list row and binds its checkbox, rounded cover image and three text views, with
 * getRoot typed as the row's QMUIConstraintLayout. The three-argument inflate forwards to the
 * two-argument one, which checks seven children in order and builds the binding only when all are
 * found. btn_install and view_video are required but not kept as fields. A missing child ends in a
 * NullPointerException naming the ID last stored in i.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalvenor.kreplacement.R;

public final class ItemAudioBinding implements ViewBinding {
    public final AppCompatCheckBox checkbox;
    public final QMUIRadiusImageView cover;
    public final QMUIConstraintLayout rootView;
    public final AppCompatTextView textSize;
    public final AppCompatTextView textTip;
    public final AppCompatTextView title;

    /**
     * The parameter order root, checkbox, cover, textSize, textTip, title follows the lookup order
     * in inflate, minus the two views that are only checked for presence.
     */
    public ItemAudioBinding(QMUIConstraintLayout qMUIConstraintLayout, AppCompatCheckBox appCompatCheckBox, QMUIRadiusImageView qMUIRadiusImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = qMUIConstraintLayout;
        this.checkbox = appCompatCheckBox;
        this.cover = qMUIRadiusImageView;
        this.textSize = appCompatTextView;
        this.textTip = appCompatTextView2;
        this.title = appCompatTextView3;
    }

    /**
     * The covariant return type lets callers use the QMUIConstraintLayout API on the root without
     * a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final QMUIConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_audio, viewGroup, false);
        // Checking starts with btn_install, so a layout lacking it fails immediately with i still
        // at that ID.
        int i = R.id.btn_install;
        if (((QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_install)) != null) {
            i = R.id.checkbox;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
            if (appCompatCheckBox != null) {
                i = R.id.cover;
                QMUIRadiusImageView qMUIRadiusImageView = (QMUIRadiusImageView) ViewBindings.findChildViewById(view, R.id.cover);
                if (qMUIRadiusImageView != null) {
                    i = R.id.text_size;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_size);
                    if (appCompatTextView != null) {
                        i = R.id.text_tip;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_tip);
                        if (appCompatTextView2 != null) {
                            i = R.id.title;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (appCompatTextView3 != null) {
                                i = R.id.view_video;
                                // view_video is only tested for presence, as the last of the seven
                                // checks.
                                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.view_video)) != null) {
                                    return new ItemAudioBinding((QMUIConstraintLayout) view, appCompatCheckBox, qMUIRadiusImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cover is missing, i was set to R.id.cover just before its lookup, so the
        // message names cover even though checkbox was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** The form with attachToParent that Kotlin callers use; the row is never attached here. */
    public static ItemAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is dropped and false is always used, so passing true does not add the row
        // to viewGroup.
        return inflate(layoutInflater, viewGroup);
    }
}
