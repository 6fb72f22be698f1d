/*
 * Glide's uncaught-throwable strategy type, with one shared default: a LoggingThrowableStrategy
 * built with the argument 4.
 */
package app.concurrent;

import executor.LoggingThrowableStrategy;

public interface ThrowableStrategy extends com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy {
  /**
   * As an interface constant this is one shared instance, created once.
   */
  LoggingThrowableStrategy DEFAULT = new LoggingThrowableStrategy(4);
}
