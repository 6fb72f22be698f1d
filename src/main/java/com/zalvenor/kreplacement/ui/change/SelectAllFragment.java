/*
 * Shows a list through SelectAllAdapter behind a loading dialog and wires three throttled buttons.
 * initView creates the dialog and adapter, configures the RecyclerView, and shows the dialog.
 * initData starts a collector bound to the view's lifecycle, and refreshState dismisses the dialog
 * once the list has arrived. The ChangeViewModel comes from a lazy factory. createBinding builds
 * the view binding by checking each required child ID in turn.
 */
package com.zalvenor.kreplacement.ui.change;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.change.DividerConfigurator;
import app.change.FragmentActivityProvider;
import app.change.SelectAllClickListener;
import app.change.SelectAllRowCallback;
import app.change.SelectAllLifecycleCollector;
import app.change.FragmentViewModelFactory;

import app.filemanager.ThrottledClicks;
import app.filemanager.RecyclerDecorations;

import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.R;

import coroutines.CoroutineHelpersKt;

import loading.LoadingDialog;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAllFragment extends BaseFragment<FragmentSelectAllBinding> {
  /**
   * Assigned in initView; reading it before that throws the uninitialized-property exception seen
   * below.
   */
  public SelectAllAdapter adapter;
  public final Lazy viewModel$delegate;

  public SelectAllFragment() {
    FragmentActivityProvider provider = new FragmentActivityProvider(this, 9);
    viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelFactory(this, provider, 9));
  }

  /**
   * Static form of the lazy lookup; the first call through either accessor creates the view model.
   */
  public static final ChangeViewModel getViewModel(SelectAllFragment fragment) {
    return (ChangeViewModel)fragment.viewModel$delegate.getValue();
  }

  /**
   * Returns the delegate itself, not the view model, so calling this does not create it.
   */
  public final Lazy<ChangeViewModel> getViewModel() {
    return viewModel$delegate;
  }

  /** The list has arrived: the loading dialog goes. */
  public final void refreshState() {
    dismissDialog();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Dismissing here as well covers a fragment that goes away before the list arrives, so the
    // dialog does not outlive it.
    this.dismissDialog();
  }

  @Override
  public final void initData() {
    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
    // The collector runs in the view lifecycle scope, so it is cancelled when the view is
    // destroyed, even if the fragment itself lives on.
    CoroutineHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new SelectAllLifecycleCollector(this, null), 3);
  }

  @Override
  public final void initView() {
    // requireActivity throws if the fragment is not attached, so this must run while it is.
    this.dialog = new LoadingDialog(this.requireActivity());
    this.adapter = new SelectAllAdapter(new SelectAllRowCallback(this));
    ViewBinding currentBinding = this.binding;
    // binding is non-null only while the view exists; each of these checks throws if that does not
    // hold.
    Intrinsics.checkNotNull(currentBinding);
    FragmentSelectAllBinding selectAllBinding = (FragmentSelectAllBinding)currentBinding;
    SelectAllAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    selectAllBinding.recyclerView.setAdapter(adapter);
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    selectAllBinding = (FragmentSelectAllBinding)currentBinding;
    LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
    selectAllBinding.recyclerView.setLayoutManager(layoutManager);
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    RecyclerView recyclerView = ((FragmentSelectAllBinding)currentBinding).recyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    // Adds the default divider decoration in its compact configuration between rows.
    RecyclerDecorations.addDefaultDecoration(recyclerView, DividerConfigurator.COMPACT_DIVIDER);
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    AppCompatTextView btnAll = ((FragmentSelectAllBinding)currentBinding).btnAll;
    Intrinsics.checkNotNullExpressionValue(btnAll, "btnAll");
    // One listener class serves all three buttons, told apart by 0, 1 and 2; ThrottledClicks
    // limits how quickly repeated taps get through.
    ThrottledClicks.setOnClick(btnAll, new SelectAllClickListener(this, 0));
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    AppCompatImageView btnBack = ((FragmentSelectAllBinding)currentBinding).btnBack;
    Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
    ThrottledClicks.setOnClick(btnBack, new SelectAllClickListener(this, 1));
    currentBinding = this.binding;
    Intrinsics.checkNotNull(currentBinding);
    TextView btnNext = ((FragmentSelectAllBinding)currentBinding).btnNext;
    Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");
    ThrottledClicks.setOnClick(btnNext, new SelectAllClickListener(this, 2));
    // Stays up until refreshState or onDestroy dismisses it.
    this.obtainDialog().showLoading("加载中", false);
  }

  @Override
  public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_select_all, container, false);
    // missingId is updated before each lookup, so when a lookup returns null it already names the
    // absent view for the exception at the end.
    int missingId = R.id.btn_all;
    AppCompatTextView btnAll = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.btn_all);
    if (btnAll != null) {
      missingId = R.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.btn_back);
      if (btnBack != null) {
        missingId = R.id.btn_next;
        TextView btnNext = (TextView)ViewBindings.findChildViewById(view, R.id.btn_next);
        if (btnNext != null) {
          missingId = R.id.layout_bottom;
          // layout_bottom is only checked for presence and is not kept in the binding; text_title
          // and top_bar_layout are handled the same way.
          if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_bottom) != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
              missingId = R.id.text_size;
              AppCompatTextView textSize = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_size);
              if (textSize != null) {
                missingId = R.id.text_time;
                AppCompatTextView textTime = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_time);
                if (textTime != null) {
                  missingId = R.id.text_title;
                  if ((AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_title) != null) {
                    missingId = R.id.text_unit;
                    AppCompatTextView textUnit = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.text_unit);
                    if (textUnit != null) {
                      missingId = R.id.top_bar_layout;
                      if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.top_bar_layout) != null) {
                        // All ten IDs were found; the root must itself be a ConstraintLayout for
                        // this cast to succeed.
                        return new FragmentSelectAllBinding((ConstraintLayout)view, btnAll, btnBack, btnNext, recyclerView, textSize, textTime, textUnit);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName gives the full name in the form package:id/name, so the message says exactly
    // which view the layout lacks.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
