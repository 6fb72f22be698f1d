/*
 * Inflates the media selection screen and binds its select-all, back and next buttons, the
 * included empty view, the list and the title. inflate can attach the root to a parent, then
 * checks six children in a fixed order and throws naming the first absent ID. The empty view is
 * wrapped by LayoutEmptyBinding as soon as it is found, before the list and the title are checked.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.R;

/**
 * Binding for R.layout.fragment_select_media; titleText is text_title.
 */
public final class FragmentSelectMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAll;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LayoutEmptyBinding emptyBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentSelectMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAll, @NonNull AppCompatImageView btnBack,
      @NonNull TextView btnNext, @NonNull LayoutEmptyBinding emptyBinding,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.emptyBinding = emptyBinding;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params here; attaching, when asked for,
    // happens on the next lines, so the view is added once.
    View root = inflater.inflate(R.layout.fragment_select_media, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, and the root stays in that parent even
      // if a later lookup throws.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.btn_all;
      AppCompatTextView btnAll = ViewBindings.findChildViewById(root, R.id.btn_all);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(root, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(root, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(root, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }
      // Because the include is bound right away, LayoutEmptyBinding.bind runs even when a later
      // lookup then fails.
      LayoutEmptyBinding emptyBinding = LayoutEmptyBinding.bind(emptyView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(root, R.id.text_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a ConstraintLayout for the cast.
      return new FragmentSelectMediaBinding((ConstraintLayout) root, btnAll, btnBack, btnNext,
          emptyBinding, recyclerView, titleText);
    }
    // id still holds the constant set before the failed lookup, shown here in package:type/name
    // form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
