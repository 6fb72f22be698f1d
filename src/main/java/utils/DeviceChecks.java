/*
 * Static yes/no probes of the device, each reading its source afresh on every call with nothing
 * cached: root through the build tags and a fixed list of su paths, adb through the global
 * setting, SIM readiness, and VPN or proxy through the active network. Methods that take a Context
 * use it only to reach system services and settings.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

/** Facts about this phone that the device report sends: root, adb, SIM card, VPN and proxy. */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    public static boolean isRooted() {
        String tags = Build.TAGS;
        // A test-keys build answers true at once without any file lookups.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
                "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/su/bin/su"};
        // The first existing path wins; File.exists gives false for a path the app cannot see, so
        // such a path counts as absent.
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean adbEnabled(Context context) {
        // The default of 0 makes a missing setting count as disabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts; an absent, locked or not yet ready SIM gives false.
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean hasVpn(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API 23 (M), so older devices always report no VPN.
        if (connectivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Network network = connectivity.getActiveNetwork();
        // No active network or no capabilities both end in false.
        NetworkCapabilities capabilities = network == null ? null : connectivity.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean hasProxy(Context context) {
        // The JVM proxy property is checked first; an empty host counts as no proxy.
        String host = System.getProperty("http.proxyHost");
        if (host != null && !host.isEmpty()) {
            return true;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getDefaultProxy also needs API 23, so below M only the system property can answer true.
        return connectivity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && connectivity.getDefaultProxy() != null;
    }
}
