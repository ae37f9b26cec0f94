// Written from its callers: the small-icon burst played where flying gems or tips land (no file of the first commit holds it; ComposeLambda2 cases 7/22 call it as (size, 2 x size, 500 ms, target centre, 10) for gems and without a count for tips, RewardBurstContent calls the same shape GemsExplosion/TipsExplosion(gems_explode_small_min_size, ..._max_size, 800, source centre, 20)). Plainest form: count icons spread evenly round the centre, growing from the min to the max size while they move out and fade, then onFinished.
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.dimen.DrawableRes
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

object GemExplodeAnimation {
    /** [count] small gem icons bursting out of [center] (root coordinates) for [durationMillis]. */
    @Composable
    fun GemExplode(
        minSize: Dp,
        maxSize: Dp,
        durationMillis: Int,
        center: Offset,
        count: Int,
        onFinished: (() -> Unit)?,
    ) {
        IconBurst(DrawableRes.gems_icon_small, minSize, maxSize, durationMillis, center, count, onFinished)
    }
}

/**
 * Draws [count] copies of [iconRes] round [center], evenly spaced in angle. Over [durationMillis]
 * each grows from [minSize] to [maxSize], moves out by twice [maxSize] and fades out; then
 * [onFinished] runs once.
 */
@Composable
internal fun IconBurst(
    iconRes: Int,
    minSize: Dp,
    maxSize: Dp,
    durationMillis: Int,
    center: Offset,
    count: Int,
    onFinished: (() -> Unit)?,
) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(durationMillis, easing = LinearOutSlowInEasing))
        onFinished?.invoke()
    }
    val painter = painterResource(iconRes)
    Canvas(modifier = Modifier.fillMaxSize()) {
        val p = progress.value
        val size = minSize.toPx() + (maxSize.toPx() - minSize.toPx()) * p
        val distance = maxSize.toPx() * 2f * p
        for (i in 0 until count) {
            val angle = 2.0 * PI * i / count
            val x = center.x + (cos(angle) * distance).toFloat() - size / 2f
            val y = center.y + (sin(angle) * distance).toFloat() - size / 2f
            translate(x, y) {
                with(painter) { draw(Size(size, size), alpha = 1f - p) }
            }
        }
    }
}
