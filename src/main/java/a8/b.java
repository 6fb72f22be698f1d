// Merged static helpers named by the recovered code; each member delegates to kotlinx.coroutines, Koin (koin-android) or the Kotlin stdlib; C starts a permission request (as util.FlowUtils.with).
package a8;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

import androidx.fragment.app.FragmentActivity;

import request.PermissionTask;

public final class b {
    private b() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static KoinApplication b(KoinApplication application, String fileName) {
        return KoinExtKt.androidFileProperties(application, fileName);
    }

    public static PermissionTask C(FragmentActivity activity) {
        return new PermissionTask(activity);
    }

    @SafeVarargs
    public static <T> List<T> G(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
