/*
 * Holds the suspended state of WebViewEventCollector.applyWebViewEvent between resumptions. It
 * keeps the value delivered on resume, a label marking where to continue, and a collector and
 * handler type saved across the suspension.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.HandlerType;

import coroutine.BaseContinuation;
import coroutineapi.ContinuationHandle;
import app.billing.state.WebViewEventCollector;

public final class RenderContinuation extends BaseContinuation {
    public Object result;
    public WebViewEventCollector savedCollector;
    public HandlerType savedHandlerType;
    public int label;
    public final WebViewEventCollector eventCollector;

    public RenderContinuation(WebViewEventCollector webViewEventCollector, ContinuationHandle continuation) {
        super(continuation);
        this.eventCollector = webViewEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit flags the label as a resumption, while the lower bits still hold the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters applyWebViewEvent with this object, passing null as its first
        // argument.
        return this.eventCollector.applyWebViewEvent(null, this);
    }
}
