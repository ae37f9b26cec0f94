package anim

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** A fade-in over [durationMillis] ms. */
fun fadeInTransition(durationMillis: Int): EnterTransition = fadeIn(tween(durationMillis))

/** A fade-out over [durationMillis] ms. */
fun fadeOutTransition(durationMillis: Int): ExitTransition = fadeOut(tween(durationMillis))
