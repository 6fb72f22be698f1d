// The app's R8-merged lambda class (not part of constraintlayout-core), one behaviour per kind. Kind 0: the ad report
// client's HTTP log (ReportApiFactory). Kinds 8-11 and 17-23 are the permission requests' explain-reason callbacks.
package androidx.constraintlayout.core.state;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Log.d("ReportApi", message);
    }
}
