/*
 * Holds the state of a suspended DrawableResult.run call across resumptions: its step label, the
 * last resume value and saved locals such as the metrics tracker and recorder, cache store, app
 * info, dependencies and response. On resume it calls run again, passing itself.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.analytics.MetricsTracker;
import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.services.AppInfo;
import com.moloco.sdk.internal.services.CacheStore;

public final class InitContinuation extends ContinuationImpls.BaseContinuation {
    public final DrawableResult service;
    public int label;
    public Object result;
    public MetricsTracker tracker;
    public MetricsRecorder recorder;
    public Object state;
    public CacheStore cacheStore;
    public AppInfo configProvider;
    public DrawableResult dependencies;
    public Object response;

    public InitContinuation(DrawableResult service, ContinuationImpls.BaseContinuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // run gets null for its first three parameters; the values it needs are in this
        // continuation's fields.
        return this.service.run(null, null, null, this);
    }
}
