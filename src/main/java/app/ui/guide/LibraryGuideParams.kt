/*
 * Holds Compose state for the guide finger's offset, opacity, scale and drawable, so composables
 * that read a field update when it changes.
 */
package app.ui.guide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.dimen.DrawableRes

/**
 * Starts at the origin, fully transparent at alpha 0, unscaled at 1, with the normal finger
 * drawable.
 */
data class LibraryGuideParams(
    val fingerOffset: MutableState<Offset> = mutableStateOf(Offset.Zero),
    val fingerAlpha: MutableState<Float> = mutableFloatStateOf(0f),
    val fingerScale: MutableState<Float> = mutableFloatStateOf(1f),
    val fingerRes: MutableIntState = mutableIntStateOf(DrawableRes.guide_finger_normal),
)
