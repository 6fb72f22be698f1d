/*
 * Inflates the media picker's folder row and finds its four child views, failing fast when the
 * layout lacks one: inflate builds the row, optionally adds it to parent, looks each view up in
 * order and hands all four to the constructor.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

/** Binding for R.layout.item_expend_parent, the folder row of the media picker. */
public final class ItemExpendParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnExpend;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  public ItemExpendParentBinding(@NonNull ConstraintLayout rootView, @NonNull View btnExpend,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.btnExpend = btnExpend;
    this.checkbox = checkbox;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpendParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the row from parent's layout params
    // while still returning the row itself, not parent; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_expend_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the view that
    // was missing: if text_name is absent, the message names R.id.text_name and text_num is never
    // searched.
    missingId: {
      id = R.id.btn_expend;
      View btnExpend = ViewBindings.findChildViewById(root, R.id.btn_expend);
      if (btnExpend == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(root, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(root, R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(root, R.id.text_num);
      if (textNum == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new ItemExpendParentBinding((ConstraintLayout) root, btnExpend, checkbox, textName,
          textNum);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
