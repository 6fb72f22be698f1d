// Merged static helpers named by the recovered code: q, p delegate to kotlin Intrinsics; b is a debug log.
package com.bumptech.glide;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class c {
    private static final String TAG = "KReplacement";

    private c() {
    }

    public static void q(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void p(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }
}
