/*
 * Hosts TransferReceiveFragment with the screen kept on and the intent's loadType passed to it.
 * onExit does not finish the activity itself; it only sets the view model's exit flag to true, and
 * whatever observes that flag decides what happens next.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import app.change.ActivityViewModelFactory;
import app.transfer.ServiceProvider;
import app.transfer.TransferCompanion;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.context.GlobalContext;
import com.zalvenor.kreplacement.databinding.ActivityCommonBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.zalvenor.kreplacement.R;

import org.koin.core.Koin;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;

public final class TransferReceiveActivity extends BaseActivity implements KoinComponent {
    /**
     * Shared companion instance, built from the arguments exactly as given.
     */
    public static final TransferCompanion companion = new TransferCompanion(11, 0);
    public int loadType;
    public final Lazy viewModel;

    public TransferReceiveActivity() {
        super(false);
        // Built on first read without locking, so it is meant for single-thread use.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelFactory(this, 7));
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Both lazies are dropped, so these services are never resolved through them.
        LazyKt.lazy(lazyMode, new ServiceProvider(this, 7));
        LazyKt.lazy(lazyMode, new ServiceProvider(this, 8));
    }

    @Override // app.component.KoinComponentHolder
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityCommonBinding inflate = ActivityCommonBinding.inflate(getLayoutInflater());
        setContentView(inflate.rootView);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.loadType = getIntent().getIntExtra("loadType", 0);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        TransferCompanion transferCompanion = TransferReceiveFragment.Companion;
        int i = this.loadType;
        TransferReceiveFragment transferReceiveFragment = new TransferReceiveFragment();
        // loadType is set through the fragment's property delegate, using the first entry of
        // loadTypeProperties and boxed as an Integer. A missing intent extra gives 0.
        transferReceiveFragment.loadTypeDelegate.setValue(transferReceiveFragment, TransferReceiveFragment.loadTypeProperties[0], Integer.valueOf(i));
        beginTransaction.replace(R.id.fragment_container, transferReceiveFragment);
        beginTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public final void onExit() {
        MutableStateFlow stateFlowHolder;
        Object value;
        TransferViewModel transferViewModel = (TransferViewModel) this.viewModel.getValue();
        // atomically set the exit flag to true
        do {
            // If another writer changes the value between getValue and compareAndSet, the compare
            // fails and the loop reads again. The loop ends once true is stored, and it also
            // succeeds at once when the flag is already true.
            stateFlowHolder = transferViewModel.exitFlag;
            value = stateFlowHolder.getValue();
        } while (!stateFlowHolder.compareAndSet(value, Boolean.TRUE));
    }
}
