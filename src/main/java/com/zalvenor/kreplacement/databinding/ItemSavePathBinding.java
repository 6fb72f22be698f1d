/*
 * Binds the save-path row layout item_save_path to an icon and two text views on a
 * ConstraintLayout root. inflate creates the tree without attaching it and checks icon_view,
 * text_content and text_title in that order. It returns a binding only when all three exist;
 * otherwise it throws a NullPointerException carrying the resource name of the first absent view.
 * getRoot returns the root typed as a plain View.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

public final class ItemSavePathBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textTitle;

  public ItemSavePathBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView textContent,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_save_path, parent, false);
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks past the return to the
    // throw below, with id already set to the missing view.
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(root, R.id.icon_view);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.text_content;
      AppCompatTextView textContent = ViewBindings.findChildViewById(root, R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(root, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemSavePathBinding((ConstraintLayout) root, iconView, textContent, textTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view in a readable way.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
