package app.concurrent;

import executor.ExecutorConfig;

public interface ThreadConfig extends com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy {
  /**
   * As an interface constant this is one shared instance, created once.
   */
  ExecutorConfig config = new ExecutorConfig(4);
}
