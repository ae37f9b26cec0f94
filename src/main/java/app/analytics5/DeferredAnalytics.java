/*
 * Holds the current analytics log sink and event handler, starting with a CrashlyticsLogSink
 * placeholder and a PuzzleEventReporter, and asks the deferred dependency to hand a provider to a
 * listener that later swaps in real ones.
 */
package app.analytics5;

import app.crashlog.CrashlyticsLogSink;
import app.crashlog.LogSink;

import events.EventHandler;

import app.puzzle.analytics.PuzzleEventReporter;

import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class DeferredAnalytics {
   public volatile LogSink delegate;
   public final ArrayList pendingListeners;
   public volatile EventHandler eventHandler;

   public DeferredAnalytics(Deferred renderer) {
      CrashlyticsLogSink logSink = new CrashlyticsLogSink();
      PuzzleEventReporter reporter = new PuzzleEventReporter();
      this.delegate = logSink;
      this.pendingListeners = new ArrayList<>();
      this.eventHandler = reporter;
      // Registration comes after every field is set, because the listener reads and replaces these
      // fields through this object.
      renderer.whenAvailable(new DeferredAnalyticsListener(this));
   }
}
