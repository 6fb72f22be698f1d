/*
 * Built in steps: with or the constructor, then permissions, then an optional
 * explainReasonCallback, then request. request creates the PermissionX builder at once on the
 * calling thread and defers only builder.request to the main looper.
 */
package request;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

import callback.ResultListener;

/** One PermissionX request: the activity, the permissions and the explain-reason callback. */
public final class PermissionTask {
    private final FragmentActivity activity;
    /**
     * Starts empty, so a request made without permissions passes PermissionX an empty array.
     */
    private String[] permissions = new String[0];
    public ExplainReasonCallback explainReasonCallback;

    public PermissionTask(FragmentActivity activity) {
        this.activity = activity;
    }

    /** A new request for the activity, as PermissionX.init starts one. */
    public static PermissionTask with(FragmentActivity activity) {
        return new PermissionTask(activity);
    }

    public PermissionTask permissions(String... permissions) {
        // The varargs array is kept as given, not copied.
        this.permissions = permissions;
        return this;
    }

    public void request(ResultListener listener) {
        PermissionBuilder builder = PermissionX.init(activity).permissions(permissions);
        // Copied when request runs; setting the field afterwards does not reach this builder.
        builder.explainReasonCallback = explainReasonCallback;
        // On the next main-looper turn, so that a request made from the previous one's answer starts
        // once that request has ended.
        new Handler(Looper.getMainLooper()).post(() -> builder.request(listener));
    }
}
