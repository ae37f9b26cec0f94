// Written from its callers: the Dp-to-sp text size property app/collection/UnlockButton.kt reads (no file of the first commit holds it); the same conversion as app.util.FontSizeConverter.toSp(dp).
package app.util.text

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.util.FontSizeConverter

/** This size as a font size: the same number in sp (FontSizeConverter.toSp). */
val Dp.fontSp: TextUnit
    get() = FontSizeConverter.toSp(this)
