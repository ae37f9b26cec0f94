/*
 * Builds the gift-claim dialog's content inside a caller-supplied ConstraintLayout scope: a
 * rounded background, a top icon, a title, an animated gift image and a claim button. The
 * background, icon, title and button all fade together with bgAlpha. The gift image is driven by
 * four caller-owned Animatables plus offsetY, and its laid-out size is written back into
 * topIconWidth and topIconHeight. Pressing the button sets isLoading before calling onClaimClick,
 * which disables the button, and nothing here clears that flag again.
 */
package app.journey

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.modifier.ClickableDefault
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter
import app.widget.ButtonWithTextStyle
import app.callbacks.ResourceImage

/**
 * Every state and animation is owned by the caller; this function reads the animations and
 * bgAlpha, and writes only isVisible, the two size states and isLoading.
 */
@Composable
fun ClaimGiftDialogContent(
    isVisible: MutableState<Unit>,
    constraintScope: ConstraintLayoutScope,
    onClose: () -> Unit,
    bgAlpha: State<Float>,
    imageAlphaAnim: Animatable<Float, *>,
    imageRotateAnim: Animatable<Float, *>,
    imageTranslationAnim: Animatable<Float, *>,
    imageScaleAnim: Animatable<Float, *>,
    taskList: List<Any>,
    completedTaskAnim: Animatable<Float, *>,
    onClaimClick: () -> Unit,
    topIconWidth: MutableState<Float>,
    topIconHeight: MutableState<Float>,
    offsetY: MutableState<Float>,
    isLoading: MutableState<Boolean>
) {
    isVisible.value = Unit
    // Clears the references and constraints this scope already holds before createRefs runs again,
    // so each recomposition starts from a fresh set instead of adding to the old one.
    constraintScope.reset()
    with(constraintScope) {
        // decorRef gets an empty constraint block, so the background box is placed with the
        // layout's defaults.
        val (decorRef, iconRef, titleRef, imageRef, buttonRef) = createRefs()

        // 1. 弹窗容器
        Box(
            modifier = ClickableDefault()
                .graphicsLayer { alpha = bgAlpha.value }
                .clip(RoundedCornerShape(dimensionResource(DimenIds.dialog_bg_round)))
                .background(AppColors.dialogBackground, RectangleShape)
                .constrainAs(decorRef) { },
        )

        // 2. 顶部图标
        val iconPaddingTop = dimensionResource(DimenIds.journey_claim_gift_top_icon_padding_top)
        // TopOffsetConstraint2 centers the icon in the parent and pulls its top above the parent's
        // top by iconPaddingTop; remember reuses the same instance until that dimension changes.
        ResourceImage(
            resId = DrawableRes.icon_journey_gift_claim_top,
            modifier = Modifier
                .graphicsLayer { alpha = bgAlpha.value }
                .size(
                    width = dimensionResource(DimenIds.journey_claim_gift_top_icon_width),
                    height = dimensionResource(DimenIds.journey_claim_gift_top_icon_height)
                )
                .constrainAs(iconRef, remember(iconPaddingTop) { TopOffsetConstraint2(iconPaddingTop) }),
            contentScale = ContentScale.Fit
        )

        // 3. 标题
        val titlePaddingTop = dimensionResource(DimenIds.journey_claim_gift_dialog_title_padding_top)
        // The title is kept to one ellipsized line, centered horizontally and placed
        // titlePaddingTop below the parent's top.
        Text(
            text = stringResource(StringRes.journey_gift_unlocked),
            modifier = ClickableDefault()
                .graphicsLayer { alpha = bgAlpha.value }
                .constrainAs(titleRef) {
                    centerHorizontallyTo(parent)
                    top.linkTo(parent.top, titlePaddingTop)
                },
            color = Color(0xFF272A28),
            fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.journey_claim_gift_dialog_title_text_size)),
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.rubikFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // 4. 礼物图片
        dimensionResource(DimenIds.journey_claim_gift_dialog_image_top_padding)
        // onGloballyPositioned sits outside graphicsLayer, so the reported size is the laid-out
        // size from size() and is not changed by the scale or rotation animations.
        GiftImageGroup(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    topIconWidth.value = coordinates.size.width.toFloat()
                    topIconHeight.value = coordinates.size.height.toFloat()
                }
                .graphicsLayer {
                    // The layer block reads the animation values while drawing; for example, a
                    // translation value of 40 with offsetY at -10 moves the image down by 30
                    // pixels.
                    alpha = imageAlphaAnim.value
                    rotationZ = imageRotateAnim.value
                    translationY = imageTranslationAnim.value + offsetY.value
                    scaleX = imageScaleAnim.value
                    scaleY = imageScaleAnim.value
                }
                .size(dimensionResource(DimenIds.journey_claim_gift_dialog_image_size))
                .constrainAs(imageRef) {
                    // The image is vertically constrained between the title's bottom and the
                    // button's top and centered horizontally.
                    centerHorizontallyTo(parent)
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(buttonRef.top)
                },
            rewards = taskList,
            taskState = completedTaskAnim.value.toInt()
        )


        // 5. 領取按鈕
        val buttonPaddingBottom = dimensionResource(DimenIds.journey_claim_gift_dialog_button_padding_bottom)
        // The button's minimum width uses the recommend dialog's dimension, so it can grow with
        // its text but never falls below that width.
        ButtonWithTextStyle(
            text = StringRes.claim,
            onClick = {
                isLoading.value = true
                onClaimClick()
            },
            modifier = Modifier
                .graphicsLayer { alpha = bgAlpha.value }
                .widthIn(min = dimensionResource(DimenIds.journey_recommend_dialog_button_min_width))
                .constrainAs(buttonRef) {
                    centerHorizontallyTo(parent)
                    // Anchoring the button to the parent's bottom fixes the lower edge of the
                    // space the gift image is centered in.
                    bottom.linkTo(parent.bottom, buttonPaddingBottom)
                },
            enabled = !isLoading.value
        )
    }
}
