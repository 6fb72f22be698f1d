/*
 * Keeps the confirm dialog's root, cancel and confirm buttons, content text and title in final
 * fields set once by the public constructor. Nothing here inflates or checks the views; the caller
 * supplies each one, and getRoot gives back the ConstraintLayout as a View.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/** Binding for R.layout.dialog_message_confirm; MessageConfirmDialog looks its views up itself. */
public final class DialogMessageConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnSure;

  @NonNull
  public final QMUISpanTouchFixTextView content;

  @NonNull
  public final AppCompatTextView title;

  public DialogMessageConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnSure,
      @NonNull QMUISpanTouchFixTextView content, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
