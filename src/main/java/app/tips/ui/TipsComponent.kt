/*
 * Two composables draw the tips counter: a pill-shaped label with an icon and a count capped at
 * "9999+", and a square-icon badge that can pulse and shows either a count pill or an ad icon.
 * Each takes its caller's modifier as the base of its outer layout. Both hand `shouldNotify`,
 * `scene` and a fixed index to `Condition2` inside `onGloballyPositioned`: the label uses 2 and 3,
 * the badge 0 and 1, so each reporting element has its own index. The badge keeps a scale value in
 * composition state that is read only when the graphics layer is drawn.
 */
package app.tips.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.modifier.noRippleClickable
import app.compose.modifier.singleClickable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.theme2.AppTheme
import app.util.FontSizeConverter
import app.callbacks.ResourceImage
import garriria.Alignment2

/**
 * Displays a label showing the number of tips available.
 */
@Composable
fun TipsCountLabel(
    modifier: Modifier,
    scene: Alignment2,
    shouldNotify: Boolean = true,
    tipsCount: Int
) {
    // Only counts above 9999 are capped, so 12000 shows "9999+" while 9999 shows "9999"; zero and
    // negative counts print as they are.
    val formattedCount = if (tipsCount > 9999) "9999+" else "$tipsCount"

    // The row takes the caller's modifier first, then the empty no-ripple click handler, the fixed
    // bar height and the white fully rounded background (50 percent corners) that makes it a pill.
    Row(
        modifier = modifier
            .noRippleClickable(onClick = {})
            .wrapContentWidth()
            .height(dimensionResource(DimenIds.top_bar_height))
            .onGloballyPositioned(Condition2(shouldNotify, scene, 2))
            .background(AppTheme.AppColors.white, RoundedCornerShape(50)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's start padding gives the pill its left inset; the text's end padding supplies
        // the matching right inset.
        ResourceImage(
            resId = DrawableRes.tips_icon_small,
            modifier = Modifier
                .padding(start = dimensionResource(DimenIds.default_horizontal_margin))
                .size(
                    dimensionResource(DimenIds.tips_component_icon_size)
                )
                .onGloballyPositioned(Condition2(shouldNotify, scene, 3))
        )
        // The font size comes from a dimension resource converted to sp by `FontSizeConverter`.
        Text(
            text = formattedCount,
            color = Color.Black,
            modifier = Modifier
                .padding(
                    start = dimensionResource(DimenIds.tips_component_text_padding_start),
                    end = dimensionResource(DimenIds.tips_component_text_padding_end)
                )
                .wrapContentSize(),
            fontFamily = AppTheme.AppTypography.dinFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.tips_component_text_size)),
        )
    }
}

/**
 * Displays a tips badge with animation and either the tips count or an ad icon.
 */
@Composable
fun TipsBadge(
    modifier: Modifier,
    backgroundRes: Int = DrawableRes.tips_icon_small,
    tipsCount: Int,
    textColor: Color = AppTheme.AppColors.white,
    backgroundColor: Color = AppTheme.AppColors.badgeBackground,
    adIconRes: Int = DrawableRes.tips_ads_icon,
    highlightAnimation: Boolean,
    showLargeTips: Boolean = true,
    scene: Alignment2?,
    shouldNotify: Boolean,
    onClick: (() -> Unit)? = null
) {
    // Kept as remembered state so the graphics layer lambda reads the latest value on each frame.
    var scale by remember { mutableFloatStateOf(1f) }

    // Leaving highlight mode drops the infinite transition from composition and sets the scale
    // back to 1.
    if (highlightAnimation) {
        val infiniteTransition = rememberInfiniteTransition()
        // Scale runs linearly from 1 to 1.2 in 700 ms and back again because of Reverse, so one
        // full pulse takes 1.4 s.
        val animatedScale by infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.2f,
            animationSpec = infiniteRepeatable(
                animation = tween(700, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            )
        )
        scale = animatedScale
    } else {
        scale = 1f
    }

    val width = dimensionResource(DimenIds.tips_badge_width)
    // The badge's height is reused as the size of the background image, which makes that image a
    // square as tall as the badge.
    val height = dimensionResource(DimenIds.tips_badge_icon_size)

    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier
            .width(width)
            .height(height)
            .graphicsLayer {
                // Scaling inside `graphicsLayer` changes only drawing, not layout, so at 1.2 the
                // badge draws past its bounds without moving nearby elements.
                scaleX = scale
                scaleY = scale
            }
            .onGloballyPositioned(Condition2(shouldNotify, scene, 0))
            .singleClickable(
                onClick = { onClick?.invoke() },
            )
    ) {
        // Drawn first in the Box, so the ad icon or count pill that follows appears on top of it.
        ResourceImage(
            resId = backgroundRes,
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(height)
                .onGloballyPositioned(Condition2(shouldNotify, scene, 1)),
            contentScale = ContentScale.Crop
        )

        // With `showLargeTips` set, a count of zero or below shows the ad icon; with it cleared,
        // even a count of -3 goes to the pill and prints "-3".
        if (showLargeTips && tipsCount <= 0) {
            ResourceImage(
                resId = adIconRes,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = dimensionResource(DimenIds.tips_badge_num_padding_start))
                    .size(dimensionResource(DimenIds.tips_badge_ad_size))
            )
        } else {
            // The minimum width keeps one-digit counts from making the pill narrower than its
            // rounded shape.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = dimensionResource(DimenIds.tips_badge_num_padding_start))
                    .height(dimensionResource(DimenIds.tips_badge_num_height))
                    .widthIn(min = dimensionResource(DimenIds.tips_badge_num_min_width))
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(dimensionResource(DimenIds.tips_badge_num_round))
                    ),
            ) {
                // MAX_VALUE must be checked before the 99 cap, or it would show "99+"; for
                // example, 150 gives "99+", 42 gives "42" and Int.MAX_VALUE gives "∞".
                val displayCount = when {
                    tipsCount == Int.MAX_VALUE -> "∞"
                    tipsCount > 99 -> "99+"
                    else -> "$tipsCount"
                }

                // Text colour, size, weight and font all come through a single TextStyle, using
                // the caller's `textColor`, which defaults to white.
                Text(
                    text = displayCount,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(DimenIds.tips_badge_num_text_padding_horizontal))
                        .wrapContentSize(),
                    style = TextStyle(
                        color = textColor,
                        fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.tips_badge_num_text_size)),
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTheme.AppTypography.dinFontFamily
                    )
                )
            }
        }
    }
}
