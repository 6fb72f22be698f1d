/*
 * Hosts TransferCodeFragment and a Wi-Fi P2P controller for the life of the screen. onCreate keeps
 * the screen on, passes the intent's loadType into the fragment, registers the controller's
 * receiver and starts a group-creation coroutine. onExit undoes this: it unregisters the receiver,
 * closes the transfer manager's listening socket, cancels its scan job, shuts the controller down
 * and finishes. Both services are resolved lazily through Koin on first use.
 */
package com.zalvenor.kreplacement.ui.transfer;

import kotlinx.coroutines.CoroutineScopeKt;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import app.change.ActivityViewModelFactory;
import app.paging.RecordStoreLookup;
import app.transfer.ServiceProvider;
import app.transfer.TransferCompanion;
import app.transfer.TransferManager;
import app.wifi.CreateGroupCoroutine;
import app.wifi.WifiP2pController;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.context.GlobalContext;
import com.zalvenor.kreplacement.databinding.ActivityCommonBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.zalvenor.kreplacement.R;

import org.koin.core.Koin;

import java.net.ServerSocket;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;

public final class TransferCodeActivity extends BaseActivity implements KoinComponent {
    /**
     * Shared companion instance, built from the arguments exactly as given.
     */
    public static final TransferCompanion companion = new TransferCompanion(4, 0);
    /** The same companion under the name PackSuccessHandler reads. */
    public static final TransferCompanion Companion = companion;
    public int loadType;
    public final Lazy transferManagerLazy;
    public final Lazy wifiControllerLazy;

    public TransferCodeActivity() {
        super(false);
        // The lazy is not kept, so this view model is never resolved through it.
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelFactory(this, 6));
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // SYNCHRONIZED, so every thread that reads these lazies gets the same single instance.
        this.wifiControllerLazy = LazyKt.lazy(lazyMode, new ServiceProvider(this, 1));
        this.transferManagerLazy = LazyKt.lazy(lazyMode, new ServiceProvider(this, 0));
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
        // A missing extra gives loadType 0.
        this.loadType = getIntent().getIntExtra("loadType", 0);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        TransferCompanion transferCompanion = TransferCodeFragment.FRAGMENT_ARGS;
        int i = this.loadType;
        TransferCodeFragment transferCodeFragment = new TransferCodeFragment();
        transferCodeFragment.setLoadType(i);
        beginTransaction.replace(R.id.fragment_container, transferCodeFragment);
        // Commits at once, so the fragment is attached before the receiver is registered and the
        // group coroutine starts.
        beginTransaction.commitNowAllowingStateLoss();
        ((WifiP2pController) this.wifiControllerLazy.getValue()).registerReceiver();
        WifiP2pController wifiP2pController = (WifiP2pController) this.wifiControllerLazy.getValue();
        // Launched on the default dispatcher in a newly made scope rather than the activity's
        // lifecycle scope.
        CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, new CreateGroupCoroutine(wifiP2pController, null), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onExit() {
        ((WifiP2pController) this.wifiControllerLazy.getValue()).unregisterReceiver();
        TransferManager transferManager = (TransferManager) this.transferManagerLazy.getValue();
        // Any exception from closing the socket or cancelling the job is swallowed, so unregister,
        // shutdown and finish still run. A failed close skips the job cancel.
        try {
            ServerSocket serverSocket = transferManager.listenSocket;
            if (serverSocket != null) {
                serverSocket.close();
            }
            Job coroutineJob = transferManager.scanJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
        } catch (Exception unused) {
        }
        ((WifiP2pController) this.wifiControllerLazy.getValue()).shutdown();
        finish();
    }
}
