// Static view helpers named by the recovered code: clicks throttled through QMUI View.onClick (200 ms), status bar height from QMUIStatusBarHelper, setVisible/setGone through androidx.core ViewKt, hide = GONE, setEnabledState = setEnabled, setState hides a permission bar once the permission is granted.
package app.filemanager;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewKt;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckBoxUtils {
    private static final long CLICK_WAIT_MILLIS = 200L;

    private CheckBoxUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void setOnClick(View view, Function1<? super View, ?> onClick) {
        ViewKtKt.onClick(view, CLICK_WAIT_MILLIS, (Function1<? super View, Unit>) onClick);
    }

    public static void setClickListener(View view, Function1<? super View, ?> onClick) {
        setOnClick(view, onClick);
    }

    public static void onClick(View view, Function1<? super View, ?> onClick) {
        setOnClick(view, onClick);
    }

    public static int getStatusBarHeight(Context context) {
        return QMUIStatusBarHelper.getStatusbarHeight(context);
    }

    public static void setVisible(View view, boolean visible) {
        ViewKt.setVisible(view, visible);
    }

    public static void setGone(View view, boolean gone) {
        ViewKt.setGone(view, gone);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setState(View permissionBar, boolean granted) {
        ViewKt.setGone(permissionBar, granted);
    }
}
