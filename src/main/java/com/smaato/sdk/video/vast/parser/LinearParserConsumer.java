/*
 * Routes a ParseResult for one part of a linear creative (media files, video clicks, tracking
 * events, icons or ad parameters) to the matching LinearParser handler, along with the
 * Linear.Builder and list captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

public final class LinearParserConsumer implements NonNullConsumer {

    // Selects which parse result handler receives the result
    public final int kind;
    /**
     * Kept by reference, so the handler works on the caller's builder.
     */
    public final Linear.Builder builder;
    public final List list;

    public LinearParserConsumer(Linear.Builder builder, List list, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object it) {
        // Five handlers cover kinds 0 to 3 plus the default; for example, kind 4 or kind 7 reaches
        // applyAdParameters.
        switch (kind) {
            case 0: LinearParser.applyMediaFiles(builder, list, (ParseResult) it); break;
            case 1: LinearParser.applyVideoClicks(builder, list, (ParseResult) it); break;
            case 2: LinearParser.applyTrackingEvents(builder, list, (ParseResult) it); break;
            case 3: LinearParser.applyIcons(builder, list, (ParseResult) it); break;
            default: LinearParser.applyAdParameters(builder, list, (ParseResult) it); break;
        }
    }
}
