// Static helpers: q and p call kotlin Intrinsics (checkNotNullParameter, checkNotNullExpressionValue).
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
