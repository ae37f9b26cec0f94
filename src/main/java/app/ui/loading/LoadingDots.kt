/*
 * Draws a three-dot loading indicator whose dots grow and shrink in a staggered loop.
 * DotsIndicator makes three scale values on one remembered infinite transition, with offsets of
 * zero, delayMillis and twice delayMillis, and each value sizes one Surface. Each dot sits in a
 * fixed box of the full size, so scaling never shifts the row.
 */
package app.ui.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import animation.transition.EasingTransitions
import animation.transition.infiniteEasingTransition

// Three dots that scale in turn, each one started delayMillis after the previous one.
@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    durationMillis: Int = 1400,
    delayMillis: Int = 160,
    size: DpSize,
    color: Color,
    shape: Shape = RoundedCornerShape(50)
) {
    val t = rememberInfiniteTransition()
    // Each scale runs from 0.35 to 1 of the dot size over half of durationMillis, which is 700 ms
    // with the default 1400, and the first dot has no delay.
    val a1 = t.infiniteEasingTransition(
        initialValue = 0.35f,
        targetValue = 1f,
        easing = EasingTransitions.EaseInOutQuint,
        durationMillis = durationMillis / 2,
        delayMillis = 0,
        repeatMode = RepeatMode.Restart
    )

    // The second dot lags by delayMillis, which is 160 ms by default.
    val a2 = t.infiniteEasingTransition(
        initialValue = 0.35f,
        targetValue = 1f,
        easing = EasingTransitions.EaseInOutQuint,
        durationMillis = durationMillis / 2,
        delayMillis = delayMillis,
        repeatMode = RepeatMode.Restart
    )

    // The third dot lags by twice delayMillis, which is 320 ms by default.
    val a3 = t.infiniteEasingTransition(
        initialValue = 0.35f,
        targetValue = 1f,
        easing = EasingTransitions.EaseInOutQuint,
        durationMillis = durationMillis / 2,
        delayMillis = delayMillis * 2,
        repeatMode = RepeatMode.Restart
    )

    // The row is three dots plus two gaps of one eleventh of the dot width, so 22.dp dots give
    // 2.dp gaps and a 70.dp row. Because spacedBy(0.dp) adds nothing, the spacers are the only
    // gaps and the sum fits exactly.
    Row(
        modifier = modifier.size(DpSize(size.width * 3 + size.width / 1 / 11 * 2, size.height)),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box holds its full size while the Surface inside scales. With no contentAlignment,
        // the dot shrinks toward the box's top-start corner.
        Box(Modifier.size(size)) {
            Surface(
                modifier = Modifier.size(size * a1.value),
                shape = shape,
                color = color
            ) {}
        }
        // This gap must match the width formula on the Row, or the row's fixed size and its
        // contents disagree.
        Spacer(modifier = Modifier.size(size.width / 1 / 11))
        Box(Modifier.size(size)) {
            Surface(
                modifier = Modifier.size(size * a2.value),
                shape = shape,
                color = color
            ) {}
        }
        Spacer(modifier = Modifier.size(size.width / 1 / 11))
        Box(Modifier.size(size)) {
            Surface(
                modifier = Modifier.size(size * a3.value),
                shape = shape,
                color = color
            ) {}
        }
    }
}

/**
 * DotsIndicator under the name and call form app/webview/WebView.kt uses (positional, with 0 and null where the
 * indicator's own defaults apply).
 */
@Composable
fun LoadingDots(modifier: Modifier, durationMillis: Int, delayMillis: Int, size: DpSize, color: Color, shape: Shape?) =
    DotsIndicator(
        modifier,
        if (durationMillis == 0) 1400 else durationMillis,
        if (delayMillis == 0) 160 else delayMillis,
        size,
        color,
        shape ?: RoundedCornerShape(50),
    )
