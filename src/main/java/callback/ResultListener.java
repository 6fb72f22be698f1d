/*
 * Lets callers implement only onResult(boolean), even as a lambda: the default method drops the
 * granted and denied lists and passes allGranted on.
 */
package callback;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/** Result of a permission request: whether every permission asked for was granted. */
public interface ResultListener extends RequestCallback {
    void onResult(boolean granted);

    @Override
    default void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        onResult(allGranted);
    }
}
