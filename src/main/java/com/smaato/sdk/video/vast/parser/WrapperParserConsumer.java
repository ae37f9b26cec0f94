/*
 * Mirrors the in-line consumer for wrapper ads: it holds a Wrapper.Builder and list and passes
 * each ParseResult to one of WrapperParser's handlers for ad system, creatives, viewable
 * impression or ad verifications.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperParserConsumer implements NonNullConsumer {

    // Selects which parse result handler receives the result
    public final int kind;
    public final Wrapper.Builder builder;
    public final List list;

    /**
     * builder and list are stored as given, with no null check, and are touched only when accept()
     * forwards them.
     */
    public WrapperParserConsumer(Wrapper.Builder builder, List list, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object it) {
        // kind 3 and any value outside 0 to 2 reach applyAdVerifications.
        switch (kind) {
            case 0: WrapperParser.applyAdSystem(builder, list, (ParseResult) it); break;
            case 1: WrapperParser.applyCreatives(builder, list, (ParseResult) it); break;
            case 2: WrapperParser.applyViewableImpression(builder, list, (ParseResult) it); break;
            default: WrapperParser.applyAdVerifications(builder, list, (ParseResult) it); break;
        }
    }
}
