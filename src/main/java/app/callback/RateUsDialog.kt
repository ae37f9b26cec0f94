/*
 * Shows a bottom-placed rating dialog where the user picks one to five stars and confirms with a
 * button. showRateUsDialog owns the star count and passes it as state into rateUsContent, which
 * redraws the star row from it. On confirm, rateUsContent either reports the count through the
 * caller's callback or, at five stars, shows the animated finger from RateGuideFinger over the
 * fifth star. The fifth star's window position is captured after layout and places that finger.
 * The file-level suppression of visibility errors lets the code refer to Compose runtime internals
 * such as ComposableLambdaImpl.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.callback

import app.callbacks.ButtonWithTextStyle
import app.callbacks.ResourceImage
import app.callbacks.RoundedImage
import app.compose.modifier.clickableWithoutIndication
import app.dialog.Dialog
import app.dialog.DialogConfig
import app.dialog.DialogPlacement
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.util.FontSizeConverter
import app.screen.ScreenMetrics
import app.theme2.AppTheme

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Renders nothing while showDialog is false. The remembered states live inside the if block, so
 * they are dropped when it leaves composition, and each time showDialog turns true the dialog
 * starts again with a star count of 0.
 */
@Composable
fun showRateUsDialog(showDialog: MutableState<Boolean>, onConfirmClick: (Int) -> Unit) {
    if (showDialog.value) {
        val showGuide = remember { mutableStateOf(false) }
        // Passed down as a MutableIntState, so a star tap in rateUsContent writes here, and the
        // confirm lambda below reads the value at the moment it runs, not at composition.
        val rateStars = remember { mutableIntStateOf(0) }

        // The Dialog's own onDismiss only clears showDialog, which removes this whole block on the
        // next composition; confirming does not close it here, and closing after a confirm is left
        // to the caller.
        Dialog(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            isDismissing = showGuide.value,
            config = DialogConfig(
                direction = DialogPlacement.BOTTOM,
                flags = 1911
            ),
            onDismiss = { showDialog.value = false },
            content = rememberComposableLambda(1911, true, @Composable {
            // onDismiss here forwards the count read at click time to onConfirmClick, for example
            // 3 after tapping the third star, or 0 if no star was tapped.
            rateUsContent(
                onDismiss = { onConfirmClick(rateStars.intValue) },
                rateStars
            )
        }) as ComposableLambdaImpl, parent = currentComposer, flags = 0, defaults = 0)
    }
}

/**
 * The header, texts, star row and button are stacked in one Column. rateStars is both read to
 * choose each star's image and written by star taps, so every tap recomposes the row with the new
 * selection.
 */
@Composable
fun rateUsContent(
    onDismiss: () -> Unit,
    rateStars: MutableIntState
) {

    // Held here rather than in the caller, so the guide's visibility belongs to this content and
    // starts again as false whenever the content enters composition.
    var showGuide = remember { mutableStateOf(false) }

    // Any star count below five clears the guide flag here, during composition. The check further
    // down reads the flag after this reset.
    if (rateStars.intValue < 5) {
        showGuide.value = false
    }

    // Top-left corner of the fifth star in window coordinates, in pixels; it stays Offset.Zero
    // until the first layout pass reports it.
    val starPosition = remember { mutableStateOf(Offset.Zero) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(id = DimenIds.rate_us_top_image_round),
                    topEnd = dimensionResource(id = DimenIds.rate_us_top_image_round)
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // 顶部区域（图片等固定内容）
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = DimenIds.rate_us_top_height))
        ) {
            // Drawn first so the app icon declared next paints on top of it; FillBounds stretches
            // it to the box without keeping its aspect ratio.
            ResourceImage(
                resId = DrawableRes.rate_us_dialog_top_bg,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Square icon, with width and height taken from the same dimension, centred over the
            // background.
            ResourceImage(
                resId = DrawableRes.rate_us_dialog_app_icon,
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(dimensionResource(id = DimenIds.rate_us_top_image_height))
                    .height(dimensionResource(id = DimenIds.rate_us_top_image_height)),
                contentScale = ContentScale.Crop
            )
        }

        // 底部内容区域
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = AppTheme.AppColors.cardBackgroundColor,
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // Shared by the title and the message so both texts keep the same side insets.
            val horizontalPadding =
                dimensionResource(id = DimenIds.rate_us_text_padding_horizontal)
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = dimensionResource(id = DimenIds.rate_us_title_padding_top),
                        bottom = 0.dp
                    )
                    .wrapContentSize(),
                text = stringResource(StringRes.rate_us_title),
                color = AppTheme.AppColors.primaryColor,
                fontSize = FontSizeConverter.toSp(dimensionResource(id = DimenIds.rate_us_title_text_size)),
                fontFamily = AppTheme.AppTypography.rubikFontFamily,
                fontWeight = FontWeight.Medium
            )
            Text(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = DimenIds.rate_us_msg_text_padding_top),
                        start = horizontalPadding,
                        end = horizontalPadding,
                        bottom = 0.dp
                    )
                    .wrapContentSize(),
                text = stringResource(StringRes.rate_us_msg),
                color = AppTheme.AppColors.secondaryTextColor,
                fontSize = FontSizeConverter.toSp(dimensionResource(id = DimenIds.rate_us_msg_text_size)),
                fontFamily = AppTheme.AppTypography.rubikFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            // Both the star row and the guide finger are children of this Box, so the finger
            // overlays the stars instead of pushing the button down.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // SpaceBetween spreads the stars and Spacers across the full width, and each
                // Spacer keeps at least the gap dimension between neighbours. Each star writes its
                // own index into the count and gets condition true while the count is at least
                // that index: with a count of 3, stars one to three are true and four and five
                // false. Tapping the current star again writes the same value, so nothing changes.
                Row(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = DimenIds.rate_us_star_padding_top),
                            bottom = dimensionResource(id = DimenIds.rate_us_star_padding_bottom)
                        )
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // 星星1
                    RoundedImage(
                        modifier = Modifier
                            .size(dimensionResource(id = DimenIds.rate_us_star_size))
                            .clickableWithoutIndication(onClick = {
                                rateStars.intValue = 1
                            }),
                        firstImageRes = DrawableRes.rate_us_star_selected,
                        secondImageRes = DrawableRes.rate_us_star_normal,
                        condition = rateStars.intValue >= 1
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = DimenIds.rate_us_star_gap)))
                    // 星星2
                    RoundedImage(
                        modifier = Modifier
                            .size(dimensionResource(id = DimenIds.rate_us_star_size))
                            .clickableWithoutIndication(onClick = {
                                rateStars.intValue = 2
                            }),
                        firstImageRes = DrawableRes.rate_us_star_selected,
                        secondImageRes = DrawableRes.rate_us_star_normal,
                        condition = rateStars.intValue >= 2
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = DimenIds.rate_us_star_gap)))
                    // 星星3
                    RoundedImage(
                        modifier = Modifier
                            .size(dimensionResource(id = DimenIds.rate_us_star_size))
                            .clickableWithoutIndication(onClick = {
                                rateStars.intValue = 3
                            }),
                        firstImageRes = DrawableRes.rate_us_star_selected,
                        secondImageRes = DrawableRes.rate_us_star_normal,
                        condition = rateStars.intValue >= 3
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = DimenIds.rate_us_star_gap)))
                    // 星星4
                    RoundedImage(
                        modifier = Modifier
                            .size(dimensionResource(id = DimenIds.rate_us_star_size))
                            .clickableWithoutIndication(onClick = {
                                rateStars.intValue = 4
                            }),
                        firstImageRes = DrawableRes.rate_us_star_selected,
                        secondImageRes = DrawableRes.rate_us_star_normal,
                        condition = rateStars.intValue >= 4
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = DimenIds.rate_us_star_gap)))
                    // 星星5
                    RoundedImage(
                        modifier = Modifier
                            .size(dimensionResource(id = DimenIds.rate_us_star_size))
                            .onGloballyPositioned {
                                // Runs after every layout of the fifth star, so the stored
                                // position follows the star if the dialog moves or resizes; the
                                // value is in pixels, hence the division by density below.
                                starPosition.value = it.boundsInWindow().topLeft
                            }
                            .clickableWithoutIndication(onClick = {
                                rateStars.intValue = 5
                            }),
                        firstImageRes = DrawableRes.rate_us_star_selected,
                        secondImageRes = DrawableRes.rate_us_star_normal,
                        condition = rateStars.intValue >= 5
                    )
                }
                // The finger is composed only while the flag is set, which happens only when the
                // button is pressed at five stars.
                if (showGuide.value) {
                    // Converts the star's window y from pixels to dp; for example, 1500 px at
                    // density 3 gives 500 dp.
                    val offsetY = (starPosition.value.y / ScreenMetrics.density)
                    // Same dimension as each star's size, so half of it and a third of it shift
                    // the finger into the star.
                    val starSize = dimensionResource(id = DimenIds.rate_us_star_size)
                    // Placed by padding from the Box's top-left corner. Start is half a star plus
                    // the star's x in dp, and top is a third of a star plus the guide offset plus
                    // the star's y in dp. With a 40 dp star at x = 600 px and density 3, start =
                    // 20 + 200 = 220 dp.
                    RateGuideFinger(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(
                                start = starSize / 2 + (starPosition.value.x / ScreenMetrics.density).dp,
                                top = starSize / 3 + (dimensionResource(id = DimenIds.rate_us_guide_padding_top) + offsetY.dp),
                            )
                    )
                }
            }

            // What the button does depends on the count when tapped. Below five, including 0 when
            // no star was chosen, it hides the guide and reports the count. At five it reports
            // nothing and shows the guide.
            ButtonWithTextStyle(
                modifier = Modifier
                    .padding(
                        bottom = dimensionResource(id = DimenIds.rate_us_button_confirm_padding_bottom)
                    )
                    .padding(horizontal = dimensionResource(id = DimenIds.dialog_horizontal_padding))
                    .fillMaxWidth(),
                textResId = StringRes.settings_rate_us,
                onClick = {
                    // 显示评价引导界面
                    if (rateStars.intValue < 5) {
                        showGuide.value = false
                        // Calls the lambda from showRateUsDialog, which hands the current count to
                        // onConfirmClick.
                        onDismiss()
                    } else {
                        // At five stars the dialog stays open and only the guide flag is set; the
                        // reset near the top clears it again if the count later drops below
                        // five.
                        showGuide.value = true
                    }
                }
            )
        }
    }
}

/**
 * Shows a finger image that alternates between a resting frame and a pressed frame for as long as
 * it stays composed. The caller's modifier carries the position, and this function only adds the
 * size.
 */
@Composable
fun RateGuideFinger(modifier: Modifier) {
    // 点击动画：在两帧之间循环切换
    val infiniteTransition = rememberInfiniteTransition()
    // 手指点击
    val animProgress by infiniteTransition.animateValue(
        label = "rate_guide_anim",
        initialValue = 0,
        targetValue = 2,
        typeConverter = Int.Companion.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
    )

    // 渲染图片
    ResourceImage(
        resId = if (animProgress > 0) {
            // animateValue interpolates as a float and Int.VectorConverter converts back with
            // toInt, so with linear easing the value is 0 for about the first 400 ms of each 800
            // ms cycle and 1, briefly 2 at the end, for the rest. Restart then jumps back to 0,
            // and any value above 0 picks the pressed frame.
            DrawableRes.guide_finger_click
        } else {
            // Resting frame, shown while the animated value is 0.
            DrawableRes.guide_finger_normal
        },
        modifier = modifier.size(dimensionResource(id = DimenIds.rate_us_guide_size))
    )
}
