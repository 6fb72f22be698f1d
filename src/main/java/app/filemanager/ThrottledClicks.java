/*
 * Gives Java code a static route to QMUI's View.onClick extension with the fixed wait; the
 * unchecked cast lets a handler of any return type stand in for the declared Unit-returning one.
 */
package app.filemanager;

import android.view.View;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click listeners throttled through QMUI's View.onClick: a second click within 200 ms is ignored. */
public final class ThrottledClicks {
    private static final long CLICK_WAIT_MILLIS = 200L;

    private ThrottledClicks() {
    }

    @SuppressWarnings("unchecked")
    public static void setOnClick(View view, Function1<? super View, ?> onClick) {
        ViewKtKt.onClick(view, CLICK_WAIT_MILLIS, (Function1<? super View, Unit>) onClick);
    }
}
