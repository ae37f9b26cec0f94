package app.callbacks

import androidx.compose.ui.unit.IntOffset

/**
 * Defaults give zero offset, TopCenter alignment and centerPositionX 0.
 */
internal data class TipsPopupPosition(
    val offset: IntOffset = IntOffset.Zero,
    val alignment: PopupAlignment = PopupAlignment.TopCenter,
    val centerPositionX: Float = 0f
)
