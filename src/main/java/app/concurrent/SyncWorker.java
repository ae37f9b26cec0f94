package app.concurrent;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * No-op runnable that can record an owner thread and describes itself by its delegate.
 */
public final class SyncWorker extends AbstractOwnableSynchronizer implements Runnable {
  public final DragSource delegate;

  public SyncWorker(DragSource delegate) {
    this.delegate = delegate;
  }

  /**
   * Exposes the protected setExclusiveOwnerThread so callers can record the holding thread;
   * passing null clears it.
   */
  public static void setOwnerThread(SyncWorker worker, Thread thread) {
    worker.setExclusiveOwnerThread(thread);
  }

  @Override
  public final String toString() {
    return delegate.toString();
  }

  @Override
  public final void run() {}
}
