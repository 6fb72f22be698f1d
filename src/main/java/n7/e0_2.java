// Merged static helpers named by the recovered code: W (launch with Kotlin default arguments; mask bit 1 = no context, bit 2 = no start), F, I, c, k delegate to kotlinx.coroutines, Koin, Glide and the Kotlin stdlib; s0/t0 (QMUITipDialog tip, t0 mask bit 8 = no callback) and N, O, P, Q, R (proxy, SIM, VPN, adb, root checks) are the app's own.
package n7;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.core.component.KoinScopeComponentKt;

public final class e0_2 {
    private static final long TIP_MILLIS = 1500L;

    private e0_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job W(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, st, block);
    }

    public static String F(Object owner) {
        return KoinScopeComponentKt.getScopeId(owner);
    }

    public static ImageHeaderParser.ImageType I(ArrayPool byteArrayPool, InputStream stream, List<ImageHeaderParser> parsers) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, byteArrayPool);
    }

    public static String[] k(String[] values) {
        return Arrays.copyOf(values, values.length);
    }

    public static StringBuilder c(StringBuilder builder, String[] values) {
        for (String value : values) {
            builder.append(value);
        }
        return builder;
    }

    public static void s0(Context context, String text, int iconType, long durationMillis, Function0<?> onDismiss) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(text).create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
            }
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        }, durationMillis);
    }

    public static void t0(Fragment fragment, String text, Function0<?> onDismiss, int mask) {
        s0(fragment.requireActivity(), text, QMUITipDialog.Builder.ICON_TYPE_NOTHING, TIP_MILLIS, (mask & 8) != 0 ? null : onDismiss);
    }

    public static boolean R() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
                "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean Q(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean O(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean P(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivity.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean N(Context context) {
        String host = System.getProperty("http.proxyHost");
        if (host != null && !host.isEmpty()) {
            return true;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && connectivity.getDefaultProxy() != null;
    }
}
