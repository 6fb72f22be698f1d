package app.concurrent;

import executor.ExecutorConfig;

public interface ThrowableStrategy extends com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy {
  /**
   * As an interface constant this is one shared instance, created once.
   */
  ExecutorConfig DEFAULT = new ExecutorConfig(4);
}
