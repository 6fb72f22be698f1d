/*
 * Inflates the privacy dialog layout and gathers its two round buttons, span-aware text view and
 * title into a binding. inflate looks up each child by ID in a fixed order inside a labelled
 * block. The first lookup that returns null breaks out, and the ID recorded just before it names
 * the missing view in the thrown exception. Callers then read the public fields and use getRoot as
 * the dialog content.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.zalvenor.kreplacement.R;

/** Binding for R.layout.dialog_privacy, the privacy consent dialog. */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnDisagree;

  @NonNull
  public final QMUISpanTouchFixTextView content;

  @NonNull
  public final AppCompatTextView title;

  public DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnAgree,
      @NonNull QMUIRoundButton btnDisagree, @NonNull QMUISpanTouchFixTextView content,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params, and the returned root is
    // the layout's ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // id always holds the ID under lookup, so after a break it names exactly which view was
    // missing. For example, a missing btn_disagree leaves id equal to R.id.btn_disagree.
    int id;
    missingId: {
      id = R.id.btn_agree;
      QMUIRoundButton btnAgree = ViewBindings.findChildViewById(root, R.id.btn_agree);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      QMUIRoundButton btnDisagree = ViewBindings.findChildViewById(root, R.id.btn_disagree);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.content;
      QMUISpanTouchFixTextView content = ViewBindings.findChildViewById(root, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((ConstraintLayout) root, btnAgree, btnDisagree, content, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
