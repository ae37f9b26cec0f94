// Written from its callers: app.ui.theme.LocalPieceStyle, which only app/ui/compose/PuzzlePieceView.kt names
// (PieceItemView provides DefaultPieceStyle through it; generatePainter draws with it). No file holds a piece style; plainest
// form [reading]: the one thing the piece drawing needs from a style, how the piece's bitmap fills its box (FillBounds, as
// PieceGroupView draws the pieces of a group).
package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.layout.ContentScale

class PieceStyle(val contentScale: ContentScale)

val LocalPieceStyle = staticCompositionLocalOf { PieceStyle(ContentScale.FillBounds) }
