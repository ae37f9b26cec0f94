// Written to join app/callbacks/StyledTextLambda.java: AdFormat.StyledText(text, modifier, highlighted, usePrimaryStyle,
// style, secondaryStyle, tertiaryStyle, maxLines, align, composer, changed, default) is the Java form of this package's
// TipText (TipText.kt), whose TextAlign parameter gives its JVM name a hash Java can't name. In the default mask a set
// bit i gives parameter i its default (modifier 1, usePrimaryStyle 3, tertiaryStyle 6, align 8).
package app.callbacks

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.invokeComposable

object AdFormat {
    @JvmStatic
    @JvmName("StyledText")
    fun StyledText(
        text: String, modifier: Modifier?, highlighted: Boolean, usePrimaryStyle: Boolean, style: TextStyle,
        secondaryStyle: TextStyle, tertiaryStyle: TextStyle?, maxLines: Int, align: TextAlign?,
        composer: Composer, changed: Int, default: Int,
    ) {
        invokeComposable(composer, changed) {
            TipText(
                text = text,
                modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
                highlighted = highlighted,
                usePrimaryStyle = if (default and 8 != 0) true else usePrimaryStyle,
                style = style,
                secondaryStyle = secondaryStyle,
                tertiaryStyle = if (default and 64 != 0 || tertiaryStyle == null) LocalTextStyle.current else tertiaryStyle,
                maxLines = maxLines,
                align = if (default and 256 != 0) null else align,
            )
        }
    }
}
