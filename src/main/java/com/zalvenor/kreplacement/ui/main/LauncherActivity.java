/*
 * Launch screen built on a splash-ad activity base: it reports splash type 2, opens MainActivity
 * when the base calls navigateNext and, when asked to confirm, shows a dialog whose two choices
 * are PrivacyChoice callbacks around the given splash ad.
 */
package com.zalvenor.kreplacement.ui.main;

import android.content.Intent;

import androidx.annotation.NonNull;

import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity;

import callbacks.PrivacyChoice;

import org.koin.core.Koin;

import kotlin.LazyThreadSafetyMode;

import app.splash.SplashAd;

import org.koin.core.component.KoinComponent;

import privacy.dialog.ConfirmDialogHolder;

import initializers.GsonLookup;

public final class LauncherActivity extends SplashAdLauncherActivity
        implements KoinComponent {

    public LauncherActivity() {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new GsonLookup(this, 24));
    }

    @NonNull
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final int getSplashType() {
        return 2;
    }

    @Override
    public final void navigateNext() {
        // Only starts MainActivity; this activity is not finished here.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void showConfirmDialog(SplashAd splashAd, boolean canJumpImmediately) {
        // PrivacyChoice kinds 0 and 1 wrap the same splash ad, and canJumpImmediately is passed on
        // to the dialog holder unchanged.
        new ConfirmDialogHolder(this, canJumpImmediately,
                new PrivacyChoice(splashAd, 0),
                new PrivacyChoice(splashAd, 1)).dialog.show();
    }
}
