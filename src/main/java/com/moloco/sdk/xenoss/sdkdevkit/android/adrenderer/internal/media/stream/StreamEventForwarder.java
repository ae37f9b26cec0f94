/*
 * Adapts a ProgressListener to a one-argument Kotlin function. Each invoke casts its argument
 * according to the variant, passes it to the listener's onEvent, and returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import streamlistener.ProgressListener;
import streamlistener.ProgressListenerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreamEventForwarder implements Function1 {
    // Selects which kind of value this forwarder passes to the listener.
    public final int variant;
    /**
     * Must be a ProgressListenerImpl, since invoke casts it before every call.
     */
    public final ProgressListener listener;

    public StreamEventForwarder(ProgressListener listener, int variant) {
        this.variant = variant;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects a StreamState and any other value expects a StreamUpdate, so an
        // argument of the wrong type throws ClassCastException.
        switch (this.variant) {
            case 0:
                StreamState streamState = (StreamState) obj;
                ((ProgressListenerImpl) this.listener).onEvent(streamState);
                return Unit.INSTANCE;
            default:
                StreamUpdate streamUpdate = (StreamUpdate) obj;
                ((ProgressListenerImpl) this.listener).onEvent(streamUpdate);
                return Unit.INSTANCE;
        }
    }
}
