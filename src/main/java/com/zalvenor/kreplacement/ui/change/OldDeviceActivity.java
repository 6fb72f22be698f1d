/*
 * Hosts the select-all screen. It inflates a common layout with a fragment container, keeps the
 * screen awake while shown, starts loading categories on the IO dispatcher in the
 * ChangeViewModel's scope, and then puts a SelectAllFragment into the container. The view model is
 * created lazily with no synchronization, so it must be read from a single thread. Koin lookups
 * resolve against the global container.
 */
package com.zalvenor.kreplacement.ui.change;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import app.change.CategoryLoader;
import app.change.ActivityViewModelFactory;

import com.zalvenor.kreplacement.databinding.ActivityCommonBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.zalvenor.kreplacement.R;

import org.koin.core.Koin;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;

public final class OldDeviceActivity extends BaseActivity implements KoinComponent {
  public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelFactory(this, 0));

  public OldDeviceActivity() {
    super(false);
  }

  @Override
  public final Koin getKoin() {
    return GlobalContext.INSTANCE.get();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(ActivityCommonBinding.inflate(this.getLayoutInflater()).getRoot());
    // Keep the screen on while this activity is shown
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    ChangeViewModel viewModel = (ChangeViewModel)this.viewModel$delegate.getValue();
    // Loading runs in viewModelScope rather than the activity's scope, so it is cancelled with the
    // view model and not when the activity is recreated on rotation.
    CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new CategoryLoader(viewModel, null), 2);
    FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
    Intrinsics.checkNotNullExpressionValue(t, "supportFragmentManager.beginTransaction()");
    SelectAllFragment fragment = new SelectAllFragment();
    t.replace(R.id.fragment_container, fragment);
    // commitNow runs the transaction at once, so the fragment exists before onCreate returns;
    // allowing state loss keeps the commit from throwing if state has already been saved.
    t.commitNowAllowingStateLoss();
  }
}
