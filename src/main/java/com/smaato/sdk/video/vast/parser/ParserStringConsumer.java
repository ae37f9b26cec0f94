/*
 * Receives element names as strings and forwards each one, together with the parser and the
 * collections captured at construction, to the video-clicks, viewable-impression or wrapper child
 * parser. Each constructor fixes kind and fills the shared fields in its own order, so the casts
 * in accept() are correct only for the constructor that built the instance.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.ArrayList;
import java.util.List;

public final class ParserStringConsumer implements Consumer {

    // Selects which parser handles the element name; set by the chosen constructor
    public final int kind;
    /**
     * The parser is passed first to whichever child parser kind selects.
     */
    public final RegistryXmlParser parser;
    /**
     * Holds the VideoClicks.Builder for kind 0, but the error list for kinds 1 and 2.
     */
    public final Object first;
    public final ArrayList list;
    public final ArrayList secondList;
    /**
     * Holds the error list for kind 0, the undefined-promise list for kind 1 and the
     * Wrapper.Builder for kind 2.
     */
    public final Object last;

    public ParserStringConsumer(RegistryXmlParser parser, VideoClicks.Builder builder, ArrayList clickTrackings, ArrayList customClicks, ArrayList errors) {
        kind = 0;
        this.parser = parser;
        this.first = builder;
        this.list = clickTrackings;
        this.secondList = customClicks;
        this.last = errors;
    }

    /**
     * The error list goes into first and undefinedPromise into last, the reverse of the kind 0
     * layout; accept() passes them back in constructor order when it calls the viewable impression
     * parser.
     */
    public ParserStringConsumer(RegistryXmlParser parser, ArrayList viewablePromise, ArrayList notViewablePromise, ArrayList undefinedPromise, ArrayList errors) {
        kind = 1;
        this.parser = parser;
        this.list = viewablePromise;
        this.secondList = notViewablePromise;
        this.last = undefinedPromise;
        this.first = errors;
    }

    /**
     * errors is stored in first as a List and builder in last, matching the casts in the kind 2
     * branch of accept().
     */
    public ParserStringConsumer(RegistryXmlParser parser, ArrayList urls, List errors, Wrapper.Builder builder, ArrayList creatives) {
        kind = 2;
        this.parser = parser;
        this.list = urls;
        this.first = errors;
        this.last = builder;
        this.secondList = creatives;
    }

    @Override
    public final void accept(Object it) {
        // Every field is reinterpreted per kind; for kind 1, for example, last is cast to
        // ArrayList for the undefined promises and first is cast to ArrayList for the errors.
        switch (kind) {
            case 0: VideoClicksParser.parseVideoClicksChild(parser, (VideoClicks.Builder) first, list, secondList, (ArrayList) last, (String) it); break;
            case 1: ViewableImpressionParser.parseViewableImpressionChild(parser, list, secondList, (ArrayList) last, (ArrayList) first, (String) it); break;
            default: WrapperParser.parseWrapperChild(parser, list, (List) first, (Wrapper.Builder) last, secondList, (String) it); break;
        }
    }
}
