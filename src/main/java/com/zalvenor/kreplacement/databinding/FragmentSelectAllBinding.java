/*
 * Keeps the select-all screen's views in final fields set by the public constructor: the
 * select-all and back buttons, the next button seen two ways, the list, and the size, unit and
 * time texts. It does no inflation or lookup itself, and getRoot returns the ConstraintLayout as a
 * View.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.fragment_select_all; SelectAllFragment.createBinding looks the views up.
 * btnConfirm is btnNext as the MaterialButton it is in the layout.
 */
public final class FragmentSelectAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAll;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textSize;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final AppCompatTextView textUnit;

  public FragmentSelectAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAll, @NonNull AppCompatImageView btnBack,
      @NonNull TextView btnNext, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textSize, @NonNull AppCompatTextView textTime,
      @NonNull AppCompatTextView textUnit) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnBack = btnBack;
    // btnNext and btnConfirm point to one view object, so a listener or text set through either
    // one shows on both. The cast below throws ClassCastException when the TextView passed in is
    // not a MaterialButton, before the remaining fields are set.
    this.btnNext = btnNext;
    // btn_next is a MaterialButton in the layout.
    this.btnConfirm = (MaterialButton) btnNext;
    this.recyclerView = recyclerView;
    this.textSize = textSize;
    this.textTime = textTime;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
