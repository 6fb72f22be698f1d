/*
 * Builds a QMUI tip dialog, shows it at once, and posts its closing to the main looper after a
 * delay, followed by the optional callback. Each call makes its own dialog and Handler, and
 * nothing is shared between calls.
 */
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import kotlin.jvm.functions.Function0;

/** Short QMUI tips that close themselves after a while. */
public final class TipDialogs {
    public static final long TIP_MILLIS = 1500L;

    private TipDialogs() {
    }

    /** Shows a tip with the given icon type, closes it after {@code durationMillis}, then runs {@code onDismiss}. */
    public static void show(Context context, String text, int iconType, long durationMillis, Function0<?> onDismiss) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(text).create();
        dialog.show();
        // Posted to the main looper whatever the calling thread, so dismiss and onDismiss always
        // run on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Dismissing a dialog whose window is already gone throws IllegalArgumentException;
            // catching it lets onDismiss still run.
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

    /** A text-only tip over the fragment's activity; bit 8 of {@code defaultsMask} leaves {@code onDismiss} out. */
    public static void showText(Fragment fragment, String text, Function0<?> onDismiss, int defaultsMask) {
        // Example: a mask of 14 has the 8 bit set, so onDismiss is dropped, while a mask of 6
        // keeps it.
        show(fragment.requireActivity(), text, QMUITipDialog.Builder.ICON_TYPE_NOTHING, TIP_MILLIS, (defaultsMask & 8) != 0 ? null : onDismiss);
    }
}
