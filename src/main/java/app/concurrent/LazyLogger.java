/*
 * Looks up the java.util.logging Logger for the class name only when getLogger is first called. It
 * uses double-checked locking on a volatile field so that later calls skip the lock.
 */
package app.concurrent;

import java.util.logging.Logger;

/** Creates its {@link Logger} lazily on first use. */
public final class LazyLogger {
  public final Object lock = new Object();
  public final String loggerName;
  public volatile Logger logger;

  public LazyLogger(Class<?> clazz) {
    this.loggerName = clazz.getName();
  }

  public final Logger getLogger() {
    Logger local = logger;
    if (local != null) {
      return local;
    }
    synchronized (lock) {
      local = logger;
      if (local == null) {
        local = Logger.getLogger(loggerName);
        logger = local;
      }
    }
    return local;
  }
}
