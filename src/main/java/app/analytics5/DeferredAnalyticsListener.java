/*
 * Bridges the deferred analytics holder to whatever sink and handler it currently has: log and
 * forwardBundle pass calls through, while handleProvider runs when the connector arrives.
 * handleProvider registers an analytics listener under one of two origins, replays listeners
 * queued under the placeholder sink to a new handler, points the registered listener at that
 * handler and logger, and then replaces the holder's delegate and event handler. log and the swap
 * both lock the holder, so no listener is logged while the queue is being replayed.
 */
package app.analytics5;

import connector.AnalyticsConnector;
import connector.AnalyticsConnectorImpl;

import crashhandlers.AnalyticsHandler;

import app.crashlog.CrashlyticsLogSink;
import app.crashlog.LogSink;

import events.EventHandler;

import listeners.AnalyticsListener;

import app.provider.ValueProvider;
import app.provider.ValueProviderConsumer;

import tasks.LogListener;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class DeferredAnalyticsListener implements LogSink, EventHandler, ValueProviderConsumer {
   public final DeferredAnalytics deferred;

   public DeferredAnalyticsListener(DeferredAnalytics deferred) {
      this.deferred = deferred;
   }

   @Override
   public void forwardBundle(Bundle bundle) {
      // Reads the volatile field without locking, so each bundle goes to whichever handler was
      // installed most recently.
      this.deferred.eventHandler.forwardBundle(bundle);
   }

   @Override
   public void log(LogListener listener) {
      DeferredAnalytics analytics = this.deferred;
      synchronized (analytics) {
         // Queues only while the delegate is a CrashlyticsLogSink, as the holder's constructor
         // sets it, so handleProvider can replay the listener later; the listener is still passed
         // to the current delegate either way.
         if (analytics.delegate instanceof CrashlyticsLogSink) {
            analytics.pendingListeners.add(listener);
         }

         analytics.delegate.log(listener);
      }
   }

   @Override
   public void handleProvider(ValueProvider provider) {
      DeferredAnalytics analytics = this.deferred;
      Log.isLoggable("FirebaseCrashlytics", 3);
      AnalyticsConnector connector = (AnalyticsConnector) provider.get();
      AnalyticsHandler connectorHandler = new AnalyticsHandler(connector, 11);
      AnalyticsListener listener = new AnalyticsListener(26, false);
      AnalyticsConnectorImpl connectorImpl = (AnalyticsConnectorImpl) connector;
      com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI handle = connectorImpl.registerListener("clx", listener);
      // When registering under "clx" returns no handle, the same listener is tried under "crash";
      // with no handle from either, the holder keeps its placeholders.
      if (handle == null) {
         Log.isLoggable("FirebaseCrashlytics", 3);
         handle = connectorImpl.registerListener("crash", listener);
      }
      if (handle != null) {
         Log.isLoggable("FirebaseCrashlytics", 3);
         AnalyticsHandler logSink = new AnalyticsHandler(10, false);
         TimeUnit unit = TimeUnit.MILLISECONDS;
         com.facebook.applinks.i1iL1ILlll1lL_2 eventLogger = new com.facebook.applinks.i1iL1ILlll1lL_2(connectorHandler);
         synchronized (analytics) {
            // Hand the listeners queued so far to the real sink before switching over.
            ArrayList list = analytics.pendingListeners;
            int size = list.size();
            int i = 0;
            while (i < size) {
               Object pending = list.get(i);
               i++;
               logSink.log((LogListener) pending);
            }
            listener.logSink = logSink;
            listener.eventHandler = eventLogger;
            analytics.delegate = logSink;
            analytics.eventHandler = eventLogger;
         }
         return;
      }
   }
}
