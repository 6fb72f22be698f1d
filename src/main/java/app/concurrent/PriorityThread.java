package app.concurrent;

public final class PriorityThread extends Thread {
  /**
   * Sets the priority on the new thread itself, right before its target runs.
   */
  @Override
  public final void run() {
    // one step more favourable than background priority
    android.os.Process.setThreadPriority(9);
    super.run();
  }

  public PriorityThread(Runnable target) {
    super(target);
  }
}
