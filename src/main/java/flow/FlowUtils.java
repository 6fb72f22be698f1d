// Static helpers named by the recovered code; listOf delegates to the Kotlin stdlib, init starts a PermissionX request, isGranted is PermissionX's check.
package flow;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

import request.PermissionTask;

import kotlin.collections.CollectionsKt;

public final class FlowUtils {
    private FlowUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static PermissionTask init(FragmentActivity activity) {
        return new PermissionTask(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        return PermissionX.isGranted(context, permission);
    }
}
