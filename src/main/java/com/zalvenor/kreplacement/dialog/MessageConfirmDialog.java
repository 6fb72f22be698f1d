/*
 * Shows a title, a message and confirm and cancel buttons in a QMUIBaseDialog. The constructor
 * inflates dialog_message_confirm, checks five views, wraps them in a DialogMessageConfirmBinding
 * and attaches click listeners. The setters only store values in fields, and show copies those
 * fields into the views just before the dialog appears. Setter calls therefore take effect only at
 * the next show.
 */
package com.zalvenor.kreplacement.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.DialogMessageConfirmBinding;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.zalvenor.kreplacement.R;

import kotlin.jvm.functions.Function0;
import privacy.dialog.EmptyUnitAction;
import privacy.dialog.MessageConfirmClickListener;
import app.filemanager.ThrottledClicks;
import androidx.core.view.ViewKt;

public final class MessageConfirmDialog extends QMUIBaseDialog {
  public CharSequence title;

  public CharSequence content;

  public final Function0 confirmCallback;

  public final Function0 defaultCallback;

  public CharSequence confirmText;

  public CharSequence cancelText;

  public int textColor;

  public final DialogMessageConfirmBinding binding;

  public MessageConfirmDialog(Context context, Function0 confirmCallback) {
    super(context, R.style.MessageDialogStyle);
    this.confirmCallback = confirmCallback;
    // Always EmptyUnitAction.instance. The field is final and is never replaced.
    defaultCallback = EmptyUnitAction.instance;
    // These are the default button labels. setConfirmText replaces the confirm label; the cancel
    // label changes only through its public field.
    confirmText = "确定";
    cancelText = "取消";
    // -1 tells show to leave the confirm button's text color alone. Because -1 is also the ARGB
    // int of opaque white, setting that color behaves the same as setting none.
    textColor = -1;
    View view = getLayoutInflater().inflate(R.layout.dialog_message_confirm, (ViewGroup) null,
        false);
    int id;
    // A failed lookup leaves id on the missing view for the exception below. binding is assigned
    // only on the success path; the final field stays definitely assigned because every other path
    // throws.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(view, R.id.btn_cancel);
      if (btnCancel != null) {
        id = R.id.btn_sure;
        QMUIRoundButton btnSure = ViewBindings.findChildViewById(view, R.id.btn_sure);
        if (btnSure != null) {
          id = R.id.content;
          QMUISpanTouchFixTextView content = ViewBindings.findChildViewById(view, R.id.content);
          if (content != null) {
            id = R.id.privacy_container;
            QMUIConstraintLayout privacyContainer = ViewBindings.findChildViewById(view, R.id.privacy_container);
            if (privacyContainer != null) {
              id = R.id.title;
              AppCompatTextView title = ViewBindings.findChildViewById(view, R.id.title);
              if (title != null) {

                ConstraintLayout root = (ConstraintLayout) view;
                binding = new DialogMessageConfirmBinding(root, btnCancel, btnSure, content, title);
                setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // LinkMovementMethod lets clickable spans in the title and content respond to
                // taps.
                title.setMovementMethod(LinkMovementMethod.getInstance());
                content.setMovementMethod(LinkMovementMethod.getInstance());
                // One listener class serves both buttons, and only the integer differs: 0 for
                // confirm, 1 for cancel.
                ThrottledClicks.setOnClick(btnSure, new MessageConfirmClickListener(this, 0));
                ThrottledClicks.setOnClick(btnCancel, new MessageConfirmClickListener(this, 1));
                return;
              }
            }
          }
        }
      }
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void setTitle(CharSequence title) {
    this.title = title;
  }

  public final void setContent(CharSequence content) {
    this.content = content;
  }

  public final void setConfirmText(CharSequence confirmText) {
    this.confirmText = confirmText;
  }

  public final void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  @Override
  public final void show() {
    binding.title.setText(title);
    AppCompatTextView titleView = binding.title;
    CharSequence titleText = title;
    // Hide the title when there is nothing to show
    ViewKt.setVisible(titleView, !(titleText == null || titleText.length() == 0));
    binding.content.setText(content);
    QMUISpanTouchFixTextView contentView = binding.content;
    CharSequence contentText = content;
    ViewKt.setVisible(contentView, !(contentText == null || contentText.length() == 0));
    // On every show, the confirm background is reset to a fixed opaque color parsed from an ARGB
    // string.
    binding.btnSure.setBackgroundColor(Color.parseColor("#FFF4F4F4"));
    binding.btnSure.setText(confirmText);
    binding.btnCancel.setText(cancelText);
    if (textColor != -1) {
      binding.btnSure.setTextColor(textColor);
    }
    // super.show runs last, so the dialog appears with its texts, visibility and colors already
    // applied.
    super.show();
  }
}
