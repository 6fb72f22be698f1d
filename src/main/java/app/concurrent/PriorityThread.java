/*
 * Sets its own priority inside run(), because setThreadPriority acts on the calling thread, which
 * here is this thread.
 */
package app.concurrent;

public final class PriorityThread extends Thread {
  @Override
  public final void run() {
    // one step more favourable than background priority
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
    super.run();
  }

  public PriorityThread(Runnable target) {
    super(target);
  }
}
