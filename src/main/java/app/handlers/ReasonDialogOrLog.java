// Two callbacks in one class, as its callers use it. Kind 0: the ad report client's HTTP log (ReportApiFactory). Every other
// kind (8-11, 14, 17-23) is a permission request's explain-reason callback (PermissionX's rationale dialog for the denied
// permissions).
package app.handlers;

import android.util.Log;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ReasonDialogOrLog implements ExplainReasonCallback, HttpLoggingInterceptor.Logger {
    /**
     * Set by the caller; neither method reads it, so every kind behaves the same in both
     * callbacks.
     */
    public final int kind;

    public ReasonDialogOrLog(int kind) {
        this.kind = kind;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        // Hands the denied list to PermissionX's reason dialog with a fixed message, then the
        // positive and negative button texts.
        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消");
    }

    @Override
    public void log(String message) {
        // Each line the OkHttp logging interceptor emits goes to the debug log under one tag.
        Log.d("ReportApi", message);
    }
}
