// The status bar light mode that BaseActivity sets: which way of setting it worked on this device
// (1 not tried yet, 2 MIUI, 3 Flyme, 4 Android 6), and the Android 6 way.
package com.zalvenor.kreplacement.ui.main;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Holds only static state and one helper; the private constructor keeps it from being created.
 */
public final class StatusBarLightMode {
    /**
     * Static, so one value serves every activity in the process.
     */
    public static int statusBarType = 1;

    private StatusBarLightMode() {
    }

    /**
     * Returns false and leaves the window untouched below API 23 or with no window; otherwise it
     * sets or clears only the light-status-bar bit and keeps the other system UI flags, e.g. light
     * false clears that bit and leaves the rest as they were.
     */
    public static boolean android6SetStatusBarLightMode(Window window, boolean light) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
        return true;
    }
}
