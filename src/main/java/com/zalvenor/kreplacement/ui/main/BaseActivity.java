package com.zalvenor.kreplacement.ui.main;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.e_2;
import androidx.appcompat.app.AppCompatActivity;
import com.zalvenor.kreplacement.R;

import rom.RomInfo;

import kotlin.jvm.functions.Function0;

import app.handlers.ActionDispatcher;

import callbacks.CallbackInvoker;

import ads.PermissionRequests;

/**
 * Base activity: fixed font scale, slide-out exit, and system bar handling chosen in onCreate.
 */
public class BaseActivity extends AppCompatActivity {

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
        // Text sized in sp then renders at its nominal size whatever the system font size setting.
        configuration.fontScale = 1.0f;
        // This must come before super.attachBaseContext and any resource access;
        // ContextThemeWrapper throws IllegalStateException once resources exist.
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
        // Runs after super.finish so this exit uses slide_out_right instead of the default
        // transition.
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ( immersive ){
            e_2.u(this);
        }else switch ( e_2.b_3 ) {
            case 1: {
                off: {
                    RomInfo.ensureLoaded();
                    "v9".equals(RomInfo.version);
                    RomInfo.ensureLoaded();
                    // A v5 to v8 version lets e_2.d be tried first. Otherwise e_2.c is tried, with
                    // e_2.a as the last fallback, which always sets 4.
                    boolean flag = "v5".equals(RomInfo.version);
                    if ( !flag ){ RomInfo.ensureLoaded(); flag = "v6".equals(RomInfo.version); }
                    if ( !flag ){ RomInfo.ensureLoaded(); flag = "v7".equals(RomInfo.version); }
                    if ( !flag ){ RomInfo.ensureLoaded(); flag = "v8".equals(RomInfo.version); }
                    boolean f2 = flag && e_2.d(getWindow(), true);
                    if ( f2 ){ e_2.b_3 = 2; break off; }
                    if ( e_2.c(getWindow(), true) )
                    { e_2.b_3 = 3; break off; }
                    e_2.a(getWindow(), true);
                    e_2.b_3 = 4;
                }
                break;
            }
            case 2 :
                e_2.d(getWindow(), true);
                break;
            case 3:
                e_2.c(getWindow(), true);
                break;
            case 4 :
                e_2.a(getWindow(), true);
                break;
        }
    }

    public final void requestPermission(@NonNull Function0 fallback) {
        PermissionRequests.request(this,
            new CallbackInvoker(fallback, 0),
            new ActionDispatcher(fallback, 13)
        );
    }
}
