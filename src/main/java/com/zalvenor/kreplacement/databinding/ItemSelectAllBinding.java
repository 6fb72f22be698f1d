/*
 * Binds an existing category row of the select-all list: with no inflate here, the caller inflates
 * the row and passes its root, and bind looks up the checkbox and four texts below it and wraps
 * them, throwing instead of returning a partial binding when any is absent.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

/** Binding for R.layout.item_select_all, one category row of the select-all list. */
public final class ItemSelectAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView textFileSize;

  @NonNull
  public final AppCompatTextView textNum;

  @NonNull
  public final AppCompatTextView title;

  public ItemSelectAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView textFileSize, @NonNull AppCompatTextView textNum,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text1 = text1;
    this.textFileSize = textFileSize;
    this.textNum = textNum;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAllBinding bind(@NonNull View root) {
    int id;
    // Lookups run in a fixed order, checkbox, text1, text_file_size, text_num, title, and id is
    // set before each one, so a break leaves it on the first view missing; views found earlier are
    // dropped.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(root, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(root, R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_file_size;
      AppCompatTextView textFileSize = ViewBindings.findChildViewById(root, R.id.text_file_size);
      if (textFileSize == null) {
        break missingId;
      }

      id = R.id.text_num;
      AppCompatTextView textNum = ViewBindings.findChildViewById(root, R.id.text_num);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root itself is only cast, not looked up: it must be a ConstraintLayout or a
      // ClassCastException follows.
      return new ItemSelectAllBinding((ConstraintLayout) root, checkbox, text1, textFileSize,
          textNum, title);
    }
    // getResourceName gives the id's package-qualified name, so the message shows a readable name
    // rather than the int.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
