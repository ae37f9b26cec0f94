/*
 * Shows tip text in one of two styles. By default it uses secondaryStyle when highlighted and
 * style otherwise, ending overflow with an ellipsis. When usePrimaryStyle is false, it uses
 * tertiaryStyle, defaulting to LocalTextStyle, with Text's default overflow.
 */
package app.callbacks

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun TipText(
    text: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    usePrimaryStyle: Boolean = true,
    style: TextStyle,
    secondaryStyle: TextStyle,
    tertiaryStyle: TextStyle = LocalTextStyle.current,
    maxLines: Int,
    align: TextAlign? = null
) {
    if (usePrimaryStyle) {
        Text(
            text = text,
            modifier = modifier,
            style = if (highlighted) secondaryStyle else style,
            maxLines = maxLines,
            textAlign = align,
            overflow = TextOverflow.Ellipsis
        )
    } else {
        // highlighted has no effect on this path.
        Text(
            text = text,
            modifier = modifier,
            style = tertiaryStyle,
            maxLines = maxLines,
            textAlign = align
        )
    }
}
