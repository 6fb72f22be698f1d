/*
 * Inflates the transfer record screen and binds its back, edit and save controls, the tab layout,
 * the pager and the two included edit bars. inflate checks seven children in a fixed order and
 * throws naming the first absent ID. The edit bars are found as plain Views and are wrapped by
 * their own bindings only after every lookup has succeeded. getRoot returns the ConstraintLayout
 * as a View.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvenor.kreplacement.R;
import com.zalvenor.kreplacement.views.SkinTabLayout;

/** Binding for R.layout.activity_record, with its two included edit bars. */
public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final LayoutRecordEditTopBinding editTop;

  @NonNull
  public final LayoutRecordEditBottomBinding editBottom;

  @NonNull
  public final SkinTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatTextView btnEdit, @NonNull ConstraintLayout btnSave,
      @NonNull LayoutRecordEditTopBinding editTop, @NonNull LayoutRecordEditBottomBinding editBottom,
      @NonNull SkinTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.editTop = editTop;
    this.editBottom = editBottom;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    View root = inflater.inflate(R.layout.activity_record, null, false);
    int id;
    // Every break out of this block lands on the throw below it.
    missingId: {
      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(root, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(root, R.id.btn_edit);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(root, R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      // The included bars are typed as View here, since their concrete class is whatever the root
      // of the included layout is.
      id = R.id.edit_action_bar_top;
      View editTop = ViewBindings.findChildViewById(root, R.id.edit_action_bar_top);
      if (editTop == null) {
        break missingId;
      }

      id = R.id.edit_action_bar_bottom;
      View editBottom = ViewBindings.findChildViewById(root, R.id.edit_action_bar_bottom);
      if (editBottom == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SkinTabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The edit bars are wrapped only here, so each bar is bound only once every top-level view
      // is known to exist; the root must be a ConstraintLayout for the cast.
      return new ActivityRecordBinding((ConstraintLayout) root, btnBack, btnEdit, btnSave,
          LayoutRecordEditTopBinding.bind(editTop), LayoutRecordEditBottomBinding.bind(editBottom),
          tabLayout, viewPager);
    }
    // The ID left in id is the one whose lookup failed, turned into its package:type/name text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
