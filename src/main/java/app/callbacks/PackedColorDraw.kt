// Written to join app/callbacks/ArrowDrawBehind.kt: it hands DrawScope.drawPath its colour as the packed long it
// holds (the Java form of a Color); this forwards to the library's drawPath with that Color and its defaults.
package app.callbacks

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

internal fun DrawScope.drawPath(path: Path, color: Long) = drawPath(path, Color(color.toULong()))
