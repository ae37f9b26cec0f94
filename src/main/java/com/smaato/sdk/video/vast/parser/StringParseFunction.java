/*
 * Turns a string into a typed value through a CheckedFunction, with kind choosing the converter:
 * CompanionAdsParser.parseRequired, delivery type, boolean, float, int, long, creative type or
 * VAST event.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class StringParseFunction implements CheckedFunction {

    // Selects which parser converts the string
    public final int kind;

    public StringParseFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object it) {
        // Kinds 3 and 4 use Float.parseFloat and Integer.parseInt, which throw on text that is not
        // a number, such as "abc"; their primitive results are boxed because apply returns Object.
        switch (kind) {
            case 0: return CompanionAdsParser.parseRequired((String) it);
            case 1: return MediaFileParser.parseDelivery((String) it);
            case 2: return RegistryXmlParser.parseBoolean((String) it);
            case 3: return Float.parseFloat((String) it);
            case 4: return Integer.parseInt((String) it);
            case 5: return RegistryXmlParser.parseLong((String) it);
            case 6: return StaticResourceParser.parseCreativeType((String) it);
            default: return TrackingParser.parseVastEvent((String) it);
        }
    }
}
