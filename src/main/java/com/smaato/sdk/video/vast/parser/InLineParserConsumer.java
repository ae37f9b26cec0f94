/*
 * Lets InLineParser deliver ParseResults through a NonNullConsumer. Each instance keeps the
 * InLine.Builder and list being filled, plus a kind that chooses among four handlers: ad system,
 * creatives, viewable impression and ad verifications. Every handler receives the same builder and
 * list, so results from several instances built over them can accumulate into one builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineParserConsumer implements NonNullConsumer {

    // Selects which parse result handler receives the result
    public final int kind;
    public final InLine.Builder builder;
    public final List list;

    public InLineParserConsumer(InLine.Builder builder, List list, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object it) {
        // Kinds 0 to 2 are matched exactly; 3 and any unmatched value go to applyAdVerifications.
        switch (kind) {
            case 0: InLineParser.applyAdSystem(builder, list, (ParseResult) it); break;
            case 1: InLineParser.applyCreatives(builder, list, (ParseResult) it); break;
            case 2: InLineParser.applyViewableImpression(builder, list, (ParseResult) it); break;
            default: InLineParser.applyAdVerifications(builder, list, (ParseResult) it); break;
        }
    }
}
