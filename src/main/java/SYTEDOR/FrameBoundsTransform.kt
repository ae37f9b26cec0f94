/*
 * Gives shared-element bounds changes a fixed 1000 ms tween, ignoring initial and target bounds.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package SYTEDOR

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.core.tween

val FrameBoundsTransform = BoundsTransform { _, _ ->
    tween(1000)
}
