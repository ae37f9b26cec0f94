/*
 * Holds a popup's offset, alignment and arrow centre x, defaulting to zero, top centre and 0.
 */
package app.callbacks

import androidx.compose.ui.unit.IntOffset

data class TipPopupPosition(
    val offset: IntOffset = IntOffset.Zero,
    val alignment: PopupAlignment = PopupAlignment.TopCenter,
    val centerPositionX: Float = 0f
)
