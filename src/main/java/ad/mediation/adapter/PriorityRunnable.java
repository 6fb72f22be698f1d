/*
 * Runs a task for a NamedThreadFactory thread: when the factory asks for it, network access on
 * that thread is forbidden first, and anything the task throws goes to the factory's
 * uncaughtThrowableStrategy instead of leaving run.
 */
package ad.mediation.adapter;

import android.os.StrictMode;

import app.concurrent.NamedThreadFactory;

/** The task wrapper of a NamedThreadFactory thread (kind 12): no network on the thread when asked, escaped throwables to the factory's strategy. */
public final class PriorityRunnable implements Runnable {
    public final int kind;
    public final NamedThreadFactory factory;
    public final Runnable task;

    public PriorityRunnable(int kind, NamedThreadFactory factory, Runnable task) {
        this.kind = kind;
        this.factory = factory;
        this.task = task;
    }

    @Override
    public void run() {
        if (factory.preventNetworkOperations) {
            // Set here, inside run, because a StrictMode thread policy applies only to the thread
            // that sets it, and penaltyDeath crashes the process on a violation.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            task.run();
        } catch (Throwable t) {
            factory.uncaughtThrowableStrategy.handle(t);
        }
    }
}
