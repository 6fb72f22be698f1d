// Merged static helpers named by the recovered code: v, r delegate to the Kotlin stdlib, u, c (Flyme), d (MIUI) to QMUIStatusBarHelper, b_3 is QMUI's status bar type (1 unknown, 2 MIUI, 3 Flyme, 4 Android 6); a (Android 6 light status bar), w (size text, binary units, one decimal) and k (WifiP2pDevice status text) are the app's own.
package com.bumptech.glide;

import android.app.Activity;
import android.net.wifi.p2p.WifiP2pDevice;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.math.MathKt;

public final class e_2 {
    public static int b_3 = 1;

    private e_2() {
    }

    public static void v(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static int r(double value) {
        return MathKt.roundToInt(value);
    }

    public static void u(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }

    public static boolean d(Window window, boolean light) {
        return QMUIStatusBarHelper.MIUISetStatusBarLightMode(window, light);
    }

    public static boolean c(Window window, boolean light) {
        return QMUIStatusBarHelper.FlymeSetStatusBarLightMode(window, light);
    }

    public static boolean a(Window window, boolean light) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    public static String w(long bytes) {
        if (bytes < 1024L) {
            return Math.max(0L, bytes) + "B";
        }
        if (bytes < 0x100000L) {
            return String.format(Locale.getDefault(), "%.1fKB", bytes / 1024.0);
        }
        if (bytes < 0x40000000L) {
            return String.format(Locale.getDefault(), "%.1fMB", bytes / (double) 0x100000L);
        }
        return String.format(Locale.getDefault(), "%.1fGB", bytes / (double) 0x40000000L);
    }

    public static String k(int status) {
        switch (status) {
            case WifiP2pDevice.CONNECTED:
                return "Connected";
            case WifiP2pDevice.INVITED:
                return "Invited";
            case WifiP2pDevice.FAILED:
                return "Failed";
            case WifiP2pDevice.AVAILABLE:
                return "Available";
            case WifiP2pDevice.UNAVAILABLE:
                return "Unavailable";
            default:
                return "Unknown";
        }
    }
}
