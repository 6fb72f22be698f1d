/*
 * Logs a throwable that escaped a task, under the GlideExecutor tag, when error logging is enabled
 * for that tag. Otherwise it drops the throwable, and a null throwable is always ignored.
 */
package executor;

import android.util.Log;

import app.concurrent.ThrowableStrategy;

/** What a NamedThreadFactory thread does with a throwable its task lets escape: log it, as Glide's default strategy. */
public final class LoggingThrowableStrategy implements ThrowableStrategy {
    public final int kind;

    public LoggingThrowableStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(Throwable t) {
        if (t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
    }
}
