/*
 * Sets one property of a shared Tracking.Builder per accept() call, so separate instances over the
 * same builder can each fill in the VAST event, offset or URL.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingBuilderConsumer implements Consumer {

    // Selects which builder property accept() sets
    public final int kind;
    public final Tracking.Builder builder;

    public TrackingBuilderConsumer(Tracking.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object it) {
        // kind 0 needs a VastEvent and kind 1 a String offset; every other kind treats the
        // argument as the URL, so a wrong kind either writes a value into the wrong property or
        // fails the cast.
        switch (kind) {
            case 0: builder.setVastEvent((VastEvent) it); break;
            case 1: builder.setOffset((String) it); break;
            default: builder.setUrl((String) it); break;
        }
    }
}
