/*
 * Creates threads through a delegate factory, wrapping each task in a PriorityRunnable first. Each
 * thread is named from this factory's name and a per-instance atomic counter, so threads created
 * concurrently still get distinct numbers.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import ad.mediation.adapter.PriorityRunnable;
import threading.ThreadFactoryDelegate;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String name;
    public final ThrowableStrategy uncaughtThrowableStrategy;
    public final boolean preventNetworkOperations;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(ThreadFactoryDelegate delegate, String name, boolean preventNetworkOperations) {
        this.delegate = delegate;
        this.name = name;
        this.uncaughtThrowableStrategy = ThrowableStrategy.DEFAULT;
        this.preventNetworkOperations = preventNetworkOperations;
    }

    @Override
    public final Thread newThread(Runnable r) {
        PriorityRunnable wrapped = new PriorityRunnable(12, this, r);
        Thread result = delegate.newThread(wrapped);
        // The counter starts at 0, so with name "disk" the first thread is glide-disk-thread-0 and
        // the next is glide-disk-thread-1.
        result.setName("glide-" + name + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
