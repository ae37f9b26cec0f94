/*
 * Wraps a single CoreTracker reference in an immutable final holder.
 */
package app.analytics5;

import app.background.tasks.CoreTracker;

public final class ServiceHolder {
   public final CoreTracker service;

   public ServiceHolder(CoreTracker service) {
      this.service = service;
   }
}
