// Merged static helpers named by the recovered code: G, H, f, B, y delegate to the Kotlin stdlib and kotlinx.coroutines, I to QMUI View.onClick(200 ms), x, o to Koin (koin-android); N (Boolean as report text "1"/"0") is the app's own.
package com.bumptech.glide;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.scope.ComponentActivityExtKt;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;

public final class d_2 {
    private d_2() {
    }

    public static <T> Lazy<T> G(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> H(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> List<T> f(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    @SuppressWarnings("unchecked")
    public static void I(View view, Function1<? super View, ?> onClick) {
        ViewKtKt.onClick(view, 200L, (Function1<? super View, Unit>) onClick);
    }

    public static String N(boolean value) {
        return value ? "1" : "0";
    }

    public static Koin x(ComponentCallbacks component) {
        return ComponentCallbackExtKt.getKoin(component);
    }

    public static Scope o(ComponentCallbacks component, LifecycleOwner owner) {
        return ComponentActivityExtKt.createScopeForCurrentLifecycle(component, owner);
    }

    public static <T> Continuation<T> B(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static <T> CancellableContinuation<T> y(Continuation<? super T> delegate) {
        return CancellableContinuationKt.getOrCreateCancellableContinuation(delegate);
    }
}
