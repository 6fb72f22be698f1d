/*
 * Binds the top edit bar of the record list: bind receives the bar's root, finds the cancel,
 * select-all and title texts below it in order and wraps them, while the root itself is not looked
 * up but cast to ConstraintLayout and exposed as editActionBarTop.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

/** Binding for R.layout.layout_record_edit_top, whose root is the bar editActionBarTop. */
public final class LayoutRecordEditTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout editActionBarTop;

  @NonNull
  public final AppCompatTextView btnCancel;

  /** The select-all label. */
  @NonNull
  public final AppCompatTextView btnSelectAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LayoutRecordEditTopBinding(@NonNull ConstraintLayout editActionBarTop,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnSelectAll,
      @NonNull AppCompatTextView tvTitle) {
    this.editActionBarTop = editActionBarTop;
    this.btnCancel = btnCancel;
    this.btnSelectAll = btnSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return editActionBarTop;
  }

  @NonNull
  public static LayoutRecordEditTopBinding bind(@NonNull View root) {
    int id;
    // Order is btn_cancel, btn_select_all, tv_title, and id is set before each lookup, so a break
    // leaves it on the first view missing; with tv_title absent, the two found texts are dropped
    // and tv_title is named.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(root, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      AppCompatTextView btnSelectAll = ViewBindings.findChildViewById(root, R.id.btn_select_all);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All three texts share a type, so argument order must match the constructor's cancel,
      // select-all, title order.
      return new LayoutRecordEditTopBinding((ConstraintLayout) root, btnCancel, btnSelectAll, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
