/*
 * Binds a Creative.Builder and list to one of three CreativeParser handlers, so that a ParseResult
 * for a creative's linear, companion-ads or universal-ad-id part can be delivered through the
 * NonNullConsumer interface.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CreativeParserConsumer implements NonNullConsumer {

    // Selects which parse result handler receives the result
    public final int kind;
    /**
     * Held by reference and passed unchanged to every handler call.
     */
    public final Creative.Builder builder;
    public final List list;

    public CreativeParserConsumer(Creative.Builder builder, List list, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object it) {
        // kinds 0 and 1 map to linear and companion ads; 2 and every other value, negative ones
        // included, map to the universal ad id.
        switch (kind) {
            case 0: CreativeParser.applyLinear(builder, list, (ParseResult) it); break;
            case 1: CreativeParser.applyCompanionAds(builder, list, (ParseResult) it); break;
            default: CreativeParser.applyUniversalAdId(builder, list, (ParseResult) it); break;
        }
    }
}
