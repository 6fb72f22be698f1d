/*
 * Builds the file list screen's view tree and exposes its four controls. inflate looks up the back
 * button, path text, count text and action button in that order, and throws on the first one that
 * is absent, naming its ID. The root field is public, though getRoot returns it as a plain View.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

/**
 * Binding for R.layout.activity_file_list: the back button, the path label, the selection count
 * and the action (send) button around the fragment container.
 */
public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button actionButton;

  public ActivityFileListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView pathText, @NonNull TextView countText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pathText = pathText;
    this.countText = countText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_file_list, null, false);
    int id;
    // Each lookup passes its constant directly, but id is set to the same constant just before it,
    // so the message after this block names the right view.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(root, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.text_path;
      TextView pathText = ViewBindings.findChildViewById(root, R.id.text_path);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView countText = ViewBindings.findChildViewById(root, R.id.text_count);
      if (countText == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button actionButton = ViewBindings.findChildViewById(root, R.id.btn_action);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityFileListBinding((LinearLayout) root, btnBack, pathText, countText, actionButton);
    }
    // getResourceName gives the full package:type/name form of the missing ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
