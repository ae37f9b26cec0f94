/*
 * Holds an Ad.Builder and a list, so that when accept() runs a parse result can be routed,
 * together with them, to AdParser's in-line or wrapper handler.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class AdParserConsumer implements NonNullConsumer {

    // Selects which parse result handler receives the result
    public final int kind;
    public final Ad.Builder builder;
    public final List list;

    /**
     * The stored builder and list are the caller's own objects, so whatever the handlers change in
     * them is visible to the caller.
     */
    public AdParserConsumer(Ad.Builder builder, List list, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object it) {
        // kind 0 takes the in-line path, and every other value takes the wrapper path.
        switch (kind) {
            case 0: AdParser.applyInLine(builder, list, (ParseResult) it); break;
            default: AdParser.applyWrapper(builder, list, (ParseResult) it); break;
        }
    }
}
