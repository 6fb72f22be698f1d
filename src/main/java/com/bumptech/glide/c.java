// Merged static helpers named by the recovered code: q, p delegate to kotlin Intrinsics.
package com.bumptech.glide;

import kotlin.jvm.internal.Intrinsics;

public final class c {
    private c() {
    }

    public static void q(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void p(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
