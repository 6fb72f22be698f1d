/*
 * Binds the bottom edit bar of the record list: bind takes the bar's root, finds its two delete
 * buttons and returns them with the root, which is never looked up but cast to ConstraintLayout,
 * so the layout's root must have that type.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.zalvenor.kreplacement.R;

/** Binding for R.layout.layout_record_edit_bottom, whose root is the bar editActionBarBottom. */
public final class LayoutRecordEditBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout editActionBarBottom;

  @NonNull
  public final QMUIButton btnDelete;

  @NonNull
  public final QMUIButton btnDeleteFile;

  public LayoutRecordEditBottomBinding(@NonNull ConstraintLayout editActionBarBottom,
      @NonNull QMUIButton btnDelete, @NonNull QMUIButton btnDeleteFile) {
    this.editActionBarBottom = editActionBarBottom;
    this.btnDelete = btnDelete;
    this.btnDeleteFile = btnDeleteFile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return editActionBarBottom;
  }

  @NonNull
  public static LayoutRecordEditBottomBinding bind(@NonNull View root) {
    int id;
    // id tracks the current lookup, so a break reports the first missing button: without
    // btn_delete the message names it and btn_delete_file is not searched.
    missingId: {
      id = R.id.btn_delete;
      QMUIButton btnDelete = ViewBindings.findChildViewById(root, R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_file;
      QMUIButton btnDeleteFile = ViewBindings.findChildViewById(root, R.id.btn_delete_file);
      if (btnDeleteFile == null) {
        break missingId;
      }

      return new LayoutRecordEditBottomBinding((ConstraintLayout) root, btnDelete, btnDeleteFile);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
