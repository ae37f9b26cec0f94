/*
 * Holds two shimmer themes copied from the library default, both sweeping a 400 dp white band
 * rotated 25 degrees.
 */
package app.ui.compose

import androidx.compose.animation.core.LinearEasing as IIILLlIi1IilI
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.repeatable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerTheme as ShimmerBrush
import com.valentinilk.shimmer.defaultShimmerTheme as defaultShimmerBrush

/**
 * Singleton for shimmer animation brushes.
 */
object ShimmerSpecs {

    /**
     * One linear 400 ms pass with no delay, with a band peaking at 40% opacity drawn only over
     * existing content.
     */
    val sweepBrush: ShimmerBrush = defaultShimmerBrush.copy(
        animationSpec = TweenSpec<Float>(400, 0, IIILLlIi1IilI),
        BlendMode.SrcAtop,
        25.0f,
        shaderColors = listOf(
            Color.White.copy(alpha = 0.0f),
            Color.White.copy(alpha = 0.4f),
            Color.White.copy(alpha = 0.0f)
        ),
        null,
        400f.dp
    )

    /**
     * Runs twice, each pass a 500 ms delay then 800 ms, so 2600 ms in all, peaking at 25% opacity.
     */
    val pulseBrush: ShimmerBrush = defaultShimmerBrush.copy(
        animationSpec = repeatable(2, TweenSpec<Float>(800, 500, IIILLlIi1IilI)),
        BlendMode.Hardlight,
        25.0f,
        shaderColors = listOf(
            Color.White.copy(alpha = 0.0f),
            Color.White.copy(alpha = 0.25f),
            Color.White.copy(alpha = 0.0f)
        ),
        null,
        400f.dp
    )
}
