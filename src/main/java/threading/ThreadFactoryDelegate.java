/*
 * A ThreadFactory that wraps every task in a new PriorityThread, keeping no state of its own
 * between calls.
 */
package threading;

import java.util.concurrent.ThreadFactory;

import app.concurrent.PriorityThread;

/** Makes the threads of a NamedThreadFactory: each runs at the priority PriorityThread sets. */
public final class ThreadFactoryDelegate implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new PriorityThread(r);
    }
}
