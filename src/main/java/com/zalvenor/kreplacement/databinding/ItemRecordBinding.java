/*
 * Holds the ten views of one record row behind a single object; with no inflate or bind, the
 * constructor takes the views as found and checks none, so any null or wrong view comes from the
 * caller.
 */
package com.zalvenor.kreplacement.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/** Binding for R.layout.item_record; RecordAdapter looks its views up itself. */
public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnInstall;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final AppCompatImageView finishView;

  @NonNull
  public final AppCompatTextView textFail;

  @NonNull
  public final AppCompatTextView textSize;

  @NonNull
  public final AppCompatTextView textTip;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView viewVideo;

  /**
   * Four parameters share AppCompatTextView and two share AppCompatImageView; arguments go in
   * field order, and a swap such as textFail for textSize compiles but binds the wrong view, so
   * keep call sites in this exact order.
   */
  public ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnInstall,
      @NonNull AppCompatCheckBox checkbox, @NonNull QMUIRadiusImageView cover,
      @NonNull AppCompatImageView finishView, @NonNull AppCompatTextView textFail,
      @NonNull AppCompatTextView textSize, @NonNull AppCompatTextView textTip,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView viewVideo) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.checkbox = checkbox;
    this.cover = cover;
    this.finishView = finishView;
    this.textFail = textFail;
    this.textSize = textSize;
    this.textTip = textTip;
    this.title = title;
    this.viewVideo = viewVideo;
  }

  /**
   * Narrowed to ConstraintLayout, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
