// Static helpers named by the recovered code; listOf and singletonList delegate to the Kotlin stdlib, hasPermission is a plain ContextCompat check, with (or from) starts a PermissionX request, appContext is the application context.
package util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.base.AppContextHolder;
import kotlin.collections.CollectionsKt;
import request.PermissionTask;

public final class FlowUtils {
    private FlowUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionTask with(FragmentActivity activity) {
        return new PermissionTask(activity);
    }

    public static PermissionTask from(FragmentActivity activity) {
        return with(activity);
    }

    public static Context appContext() {
        return AppContextHolder.getContext();
    }
}
