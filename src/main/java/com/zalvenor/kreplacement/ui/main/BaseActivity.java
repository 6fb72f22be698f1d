/*
 * Base for the app's activities: it pins the font scale at 1, routes back presses through an
 * overridable exit hook, plays a slide-out animation on finish and makes the status bar either
 * translucent or light mode. While StatusBarLightMode.statusBarType is 1, onCreate probes
 * ROM-specific light-mode helpers and records the one that worked, so later activities reapply it
 * directly. requestPermission wraps one fallback into both callbacks of a permission request.
 */
package com.zalvenor.kreplacement.ui.main;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import androidx.appcompat.app.AppCompatActivity;
import com.zalvenor.kreplacement.R;

import rom.RomInfo;

import kotlin.jvm.functions.Function0;

import app.handlers.ActionDispatcher;

import callbacks.CallbackInvoker;

import ads.PermissionRequests;

public class BaseActivity extends AppCompatActivity {

    /**
     * When true, onCreate makes the status bar translucent and skips light mode; it is set only
     * through the constructor.
     */
    public final boolean immersive;

    public BaseActivity() {
        this(false);
    }

    public BaseActivity(boolean immersive) {
        super();
        this.immersive = immersive;
    }

    @Override
    public final void attachBaseContext(final Context context) {
        Resources resources;
        Configuration baseConfiguration;
        if (context != null && (resources = context.getResources()) != null) {
            baseConfiguration = resources.getConfiguration();
        } else {
            baseConfiguration = null;
        }
        // keep the font scale fixed regardless of the system setting
        Configuration configuration = new Configuration(baseConfiguration);
        // A fontScale of 1 keeps sp-sized text at its designed size whatever the system font
        // setting is. The override is applied before super.attachBaseContext, since an override
        // configuration cannot be applied once the resources exist.
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(context);
    }

    /** The back press: the screen's exit path, which by default closes it. */
    public void onExit() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onExit();
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish so the closing screen slides out to the right while the one
        // beneath stays still.
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ( immersive ){
            QMUIStatusBarHelper.translucent(this);
        }else switch ( StatusBarLightMode.statusBarType ) {
            // 1 means no light-mode method is known yet; the probe below records 2 for MIUI, 3 for
            // Flyme or 4 for the Android 6 method, and the later cases reapply that choice.
            case 1: {
                off: {
                    // ensureLoaded is called before each read of RomInfo.version.
                    RomInfo.ensureLoaded();
                    "v9".equals(RomInfo.version);
                    RomInfo.ensureLoaded();
                    // A v5 to v8 version lets the MIUI mode be tried first. Otherwise the Flyme mode is tried, with
                    // the Android 6 mode as the last fallback, which always sets 4.
                    boolean flag = "v5".equals(RomInfo.version);
                    if ( !flag ){ RomInfo.ensureLoaded(); flag = "v6".equals(RomInfo.version); }
                    if ( !flag ){ RomInfo.ensureLoaded(); flag = "v7".equals(RomInfo.version); }
                    if ( !flag ){ RomInfo.ensureLoaded(); flag = "v8".equals(RomInfo.version); }
                    // The && skips the MIUI call when no version matched; a false return from it
                    // also moves on to Flyme.
                    boolean f2 = flag && QMUIStatusBarHelper.MIUISetStatusBarLightMode(getWindow(), true);
                    if ( f2 ){ StatusBarLightMode.statusBarType = 2; break off; }
                    if ( QMUIStatusBarHelper.FlymeSetStatusBarLightMode(getWindow(), true) )
                    { StatusBarLightMode.statusBarType = 3; break off; }
                    StatusBarLightMode.android6SetStatusBarLightMode(getWindow(), true);
                    StatusBarLightMode.statusBarType = 4;
                }
                // The labelled block is left early with break off once a method succeeds; this
                // break then ends the switch.
                break;
            }
            // Known cases reapply the cached method; any other value leaves the status bar as it
            // is.
            case 2 :
                QMUIStatusBarHelper.MIUISetStatusBarLightMode(getWindow(), true);
                break;
            case 3:
                QMUIStatusBarHelper.FlymeSetStatusBarLightMode(getWindow(), true);
                break;
            case 4 :
                StatusBarLightMode.android6SetStatusBarLightMode(getWindow(), true);
                break;
        }
    }

    /**
     * The same fallback is wrapped twice, once in a CallbackInvoker and once in an
     * ActionDispatcher with kind 13, as the two callbacks PermissionRequests.request takes.
     */
    public final void requestPermission(@NonNull Function0 fallback) {
        PermissionRequests.request(this,
            new CallbackInvoker(fallback, 0),
            new ActionDispatcher(fallback, 13)
        );
    }
}
