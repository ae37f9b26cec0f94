/*
 * Shows a hint button that slides down below the top bar while showAnim is true and slides back up
 * when it turns false. While shown, the button pulses in scale and carries a circular progress
 * ring. The ring fills over and over, each pass lasting RemoteConfigApplier.timeAdsForHintTuto
 * seconds. A click runs onItemClick.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode.Restart
import androidx.compose.animation.core.RepeatMode.Reverse
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.R
import app.compose.modifier.clickable
import app.compose.modifier.previewPlaceholder as labelStyle
import app.callbacks.ResourceImage as DrawableImage
import app.progress.DeterminateCircularProgress
import app.remoteconfig.RemoteConfigApplier
import app.theme2.AppTheme.AppColors

/**
 * The progress State is read only inside the lambda, so the read happens within
 * DeterminateCircularProgress rather than here. The track is transparent, so only the filled arc
 * shows, and the Butt cap gives the arc square ends.
 */
@Composable
private fun PlayTipsProgress(progress: State<Float>, modifier: Modifier) {
    DeterminateCircularProgress(
        progress = { progress.value },
        modifier = modifier,
        strokeSize = dimensionResource(R.dimen.play_tips_anim_progress_stroke_round).value,
        indicatorColor = AppColors.primary,
        strokeWidth = dimensionResource(R.dimen.play_tips_anim_progress_stroke_width).value,
        trackColor = Color.Transparent,
        cap = StrokeCap.Butt,
    )
}


@Composable
fun PlayTipsVisibility(
    showAnim: MutableState<Boolean>,
    onItemClick: () -> Unit,
) {
    // Clears the top bar, counting its padding on both sides, and then adds a gap for the hint.
    // For example, a 56dp bar with 8dp padding and a 12dp gap gives 56 + 16 + 12 = 84dp.
    val topPadding =
                (dimensionResource(R.dimen.top_bar_height) + dimensionResource(R.dimen.top_bar_padding) * 2) +
                dimensionResource(R.dimen.play_tips_anim_padding_top)
    // Both offsets are -it, the content's full height, so the hint moves between just above its
    // own top edge and its resting place, taking 500 ms each way.
    AnimatedVisibility(
        modifier = Modifier.labelStyle()
            .padding(top = topPadding)
            .wrapContentSize(),
        visible = showAnim.value,
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 500
            ),
            initialOffsetY = { -it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 500
            ),
            targetOffsetY = { -it }
        ),
    ) {
        // AnimatedVisibility removes this content once the exit finishes, so each new showing
        // starts its infinite transition, and the ring, from the beginning.
        PlayTipsAnimation(
            onItemClick = onItemClick,
        )
    }
}

@Composable
fun PlayTipsAnimation(
    onItemClick: () -> Unit
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Runs linearly from 0 to 1 and then jumps back to 0. The setting is multiplied by 1000 to get
    // milliseconds, so a value of 5 gives a 5000 ms fill.
    val progress = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = (RemoteConfigApplier.timeAdsForHintTuto * 1000L).toInt(),
                easing = LinearEasing
            ),
            repeatMode = Restart
        )
    )
    // Grows from 1 to 1.1 over 700 ms and then reverses, so one full grow-and-shrink cycle takes
    // 1400 ms.
    val pulse: State<Float> = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 700,
                easing = LinearEasing
            ),
            repeatMode = Reverse
        )
    )

    // The scale is applied in graphicsLayer and read inside that block. It changes only drawing,
    // not layout, so the pulse does not move neighbouring content.
    Box(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.play_tips_anim_start))
            .size(dimensionResource(R.dimen.play_tips_anim_box_size))
            .graphicsLayer {
                scaleX = pulse.value
                scaleY = pulse.value
            }
    ) {
        // The clickable area is this inner box at the border size, not the outer pulsing box.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.play_tips_anim_border_size))
                .clickable(onClick = onItemClick),
            contentAlignment = Alignment.Center
        ) {
            // The image is inset by half the ring's stroke width on every side and clipped to
            // rounded corners, so it sits inside the progress ring.
            DrawableImage(
                resId = R.drawable.play_ads_tips_2x,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.play_tips_anim_progress_stroke_width) / 2)
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(
                            dimensionResource(R.dimen.play_tips_anim_border_round)
                        )
                    ),
                contentScale = ContentScale.Crop,
            )

            // Composed after the image, so the ring is drawn on top of it.
            PlayTipsProgress(
                modifier = Modifier.fillMaxSize(),
                progress = progress
            )
        }
    }

}
