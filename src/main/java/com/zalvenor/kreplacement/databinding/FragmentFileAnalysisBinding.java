/*
 * Inflates the file analysis screen and binds its permission bar, usage text, SandwichView chart
 * and the two lists. inflate takes an optional parent that is used only for layout params and is
 * never attached to. It then checks six children in a fixed order and throws, naming the first ID
 * that is absent.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.zalvenor.kreplacement.R;
import com.zalvenor.kreplacement.views.SandwichView;

/**
 * Binding for R.layout.fragment_file_analysis: the permission bar (layoutCheck with its btnCheck),
 * the used text and chart, the storage legend list and the category list.
 */
public final class FragmentFileAnalysisBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeLinearLayout layoutCheck;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final SandwichView chartView;

  @NonNull
  public final RecyclerView recyclerStorage;

  @NonNull
  public final RecyclerView recyclerCategory;

  public FragmentFileAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeLinearLayout layoutCheck, @NonNull TextView btnCheck, @NonNull TextView tvUsed,
      @NonNull SandwichView chartView, @NonNull RecyclerView recyclerStorage,
      @NonNull RecyclerView recyclerCategory) {
    this.rootView = rootView;
    this.layoutCheck = layoutCheck;
    this.btnCheck = btnCheck;
    this.tvUsed = tvUsed;
    this.chartView = chartView;
    this.recyclerStorage = recyclerStorage;
    this.recyclerCategory = recyclerCategory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is always false, so a non-null parent only shapes the root's layout params; the
    // caller adds the returned root to its container.
    View root = inflater.inflate(R.layout.fragment_file_analysis, parent, false);
    int id;
    // Each check that fails breaks to the throw after this block, with id still naming that view.
    missingId: {
      id = R.id.layout_check;
      ShapeLinearLayout layoutCheck = ViewBindings.findChildViewById(root, R.id.layout_check);
      if (layoutCheck == null) {
        break missingId;
      }

      // btn_check is looked up from the root, so it may sit anywhere below the root, such as
      // inside layout_check.
      id = R.id.btn_check;
      TextView btnCheck = ViewBindings.findChildViewById(root, R.id.btn_check);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(root, R.id.tv_used);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.chart_view;
      SandwichView chartView = ViewBindings.findChildViewById(root, R.id.chart_view);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.recycler_storage;
      RecyclerView recyclerStorage = ViewBindings.findChildViewById(root, R.id.recycler_storage);
      if (recyclerStorage == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(root, R.id.recycler_category);
      if (recyclerCategory == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a NestedScrollView; the lists and the chart
      // are only stored here, not set up.
      return new FragmentFileAnalysisBinding((NestedScrollView) root, layoutCheck, btnCheck, tvUsed,
          chartView, recyclerStorage, recyclerCategory);
    }
    // getResourceName renders the failed ID as package:type/name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
