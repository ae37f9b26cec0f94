/*
 * Builds one Material Typography at class load from a single TextStyle. That style pairs a span
 * style with a paragraph style whose values are Integer.MIN_VALUE, null, zero or unspecified.
 * Every reader shares this one instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class ThemeTypography {

    public static final Typography typography;

    static {
        FontWeight weight = FontWeight.I1iIIilLII1ii;
        // The font size is built from 16 by the TextUnitKt helper.
        long fontSize = TextUnitKt.IIILLlIi1IilI(16);
        Object defaultTextStyle = TextStyle.IlLL11iiiIlLL;
        long color = Color.iLlll1lIIL;
        long unspecifiedUnit = TextUnit.IIILLlIi1IilI;
        DefaultFontFamily family = FontFamily.IiiiiI1li;
        // The same color value fills two argument positions. The weight, the size, the default
        // font family and the unspecified unit also go in, and every other slot is null.
        SpanStyle spanStyle = new SpanStyle(color, fontSize, weight, null, null, family, null, unspecifiedUnit, null, null, null,
                color, null, null, null);
        ParagraphStyle paragraphStyle = new ParagraphStyle(Integer.MIN_VALUE, Integer.MIN_VALUE, unspecifiedUnit, null, null, null, 0,
                Integer.MIN_VALUE, null);
        TextStyle textStyle = new TextStyle(spanStyle, paragraphStyle, null);
        // The one TextStyle and the integer 15871 are passed to Typography together, as the
        // constructor receives them.
        typography = new Typography(textStyle, 15871);
    }
}
