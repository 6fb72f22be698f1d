// The app's logger, AppLogger.instance.log(priority, throwable, message): android.util.Log.println with the stack trace appended.
package logging;

import android.util.Log;

public final class AppLogger {
    /**
     * The single shared instance; the private constructor stops others being made.
     */
    public static final AppLogger instance = new AppLogger();

    private static final String TAG = "KReplacement";

    private AppLogger() {
    }

    public void log(int priority, Throwable throwable, String message) {
        // With a throwable, the message and its stack trace go out as one log entry; with null,
        // the message alone.
        String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        Log.println(priority, TAG, text);
    }
}
