package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Wraps a {@link Future} allowing the user to add a {@link Runnable} listener that will be
 * notified when the {@link Future} completes. */
public interface CallbackFuture extends Future {
  /**
   * Adds a listener to be notified when this {@link Future} is finished.  The given listener will
   * be run in the given executor when the future completes.
   */
  void addListener(Runnable listener, Executor executor);
}
