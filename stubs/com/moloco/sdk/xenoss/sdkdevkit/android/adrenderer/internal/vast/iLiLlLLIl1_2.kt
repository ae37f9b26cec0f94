// Stand-in for the Moloco SDK's VAST XmlPullParser helpers (the Moloco SDK is not served here), under
// the names the app's code uses; each checks the parser's current event type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import org.xmlpull.v1.XmlPullParser

object iLiLlLLIl1_2 {
    /** The parser is at the end of the document. */
    @JvmStatic
    fun IlLL11iiiIlLL(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.END_DOCUMENT

    /** The parser sits on an end tag. */
    @JvmStatic
    fun iLlll1lIIL(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.END_TAG

    /** The parser is at the start of the document. */
    @JvmStatic
    fun IIiLLLI1IIi11(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.START_DOCUMENT

    /** The parser sits on a start tag. */
    @JvmStatic
    fun ilLLiIilIIl(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.START_TAG

    /** The parser sits on text. */
    @JvmStatic
    fun IILiiIiLIi1i(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.TEXT
}
