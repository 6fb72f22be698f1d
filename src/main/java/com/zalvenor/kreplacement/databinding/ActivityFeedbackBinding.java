/*
 * Builds the feedback screen's view tree and hands out its views as typed fields. inflate creates
 * the layout without a parent and finds each required child in a fixed order: submit button, the
 * three options, then the top bar. It wraps them together with the root, and the first absent view
 * stops the lookup and becomes the ID in the thrown NullPointerException. The root stays private
 * and is reached through getRoot.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalvenor.kreplacement.R;

/**
 * Binding for R.layout.activity_feedback: the top bar, the three checkable options and the submit
 * button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox option1;

  @NonNull
  public final AppCompatCheckBox option2;

  @NonNull
  public final AppCompatCheckBox option3;

  @NonNull
  public final QMUITopBarLayout topBar;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnSubmit,
      @NonNull AppCompatCheckBox option1, @NonNull AppCompatCheckBox option2,
      @NonNull AppCompatCheckBox option3, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and is not attached;
    // the caller places it.
    View root = inflater.inflate(R.layout.activity_feedback, null, false);
    int id;
    // Every missing-view case breaks to this label, and id then holds the ID that failed.
    missingId: {
      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(root, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.option1;
      AppCompatCheckBox option1 = ViewBindings.findChildViewById(root, id);
      if (option1 == null) {
        break missingId;
      }
      id = R.id.option2;
      AppCompatCheckBox option2 = ViewBindings.findChildViewById(root, id);
      if (option2 == null) {
        break missingId;
      }
      id = R.id.option3;
      AppCompatCheckBox option3 = ViewBindings.findChildViewById(root, id);
      if (option3 == null) {
        break missingId;
      }
      id = R.id.top_bar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(root, id);
      if (topBar == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) root, btnSubmit, option1, option2, option3,
          topBar);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/name
    // text for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
