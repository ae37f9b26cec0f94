/*
 * Routes a ParseResult, along with a captured Companion.Builder and list, to CompanionParser's
 * static-resource or tracking-events handler, so the parser can pass a NonNullConsumer while
 * keeping its builder state.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionParserConsumer implements NonNullConsumer {

    // Selects which parse result handler receives the result
    public final int kind;
    public final Companion.Builder builder;
    public final List list;

    /**
     * kind comes last in the constructor; kind 0 selects applyStaticResource and any other value
     * selects applyTrackingEvents.
     */
    public CompanionParserConsumer(Companion.Builder builder, List list, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object it) {
        // The result is cast to ParseResult, so any other argument type throws ClassCastException
        // here.
        switch (kind) {
            case 0: CompanionParser.applyStaticResource(builder, list, (ParseResult) it); break;
            default: CompanionParser.applyTrackingEvents(builder, list, (ParseResult) it); break;
        }
    }
}
