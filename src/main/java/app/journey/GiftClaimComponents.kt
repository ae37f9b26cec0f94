/*
 * Builds the Compose UI for claiming journey gifts. ClaimResultDialog shows a dialog while
 * showDialog is true, plays a reward sound and hosts GiftAnimationDialog. GiftAnimationDialog lays
 * out a stack of gift cards through GiftImageGroup. Once the bottom claim text is tapped, it fades
 * the title and that text, reveals a target box at the given screen offset, and moves, rotates and
 * scales the stack onto that box before calling onFinished. The two overloads at the end take the
 * offset as a packed Long plus an explicit composer and changed flags, for Java callers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("GiftClaimComponents")
package app.journey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import app.R
import app.bridge.AppHelperUtils.Companion.createEnterTransitionWithDuration as enterTransition
import app.bridge.AppHelperUtils.Companion.createExitTransition as exitTransition
import app.imageshare.SoundPlayer as GiftAudio
import app.dialog.Dialog
import app.dialog.DialogPlacement as DialogAnimation
import app.dialog.DialogConfig
import app.screen.ScreenMetrics as ScreenInfo
import coil3.compose.AsyncImage as RemoteImage
import app.journey.state.JourneyGiftState
import app.theme2.AppTheme.AppColors
import app.util.dimenToPx
import app.imageshare.FeedbackType

/**
 * Gift item card with a shadow, rounded corners and the item image
 */
@Composable
fun GiftItemCard(
    modifier: Modifier,
    item: JourneyGiftState,
    index: Int
) {
    // With an Int argument, RoundedCornerShape takes a percentage, so index 10 gives corners of
    // 10% of the card's shorter side. shadow and clip use the same shape, so the shadow follows
    // the rounded outline, and the background is drawn inside the clip.
    Box(
        modifier = modifier
            .fillMaxSize()
            .shadow(elevation = dimensionResource(R.dimen.elevation_value), shape = RoundedCornerShape(index))
            .clip(RoundedCornerShape(index))
            .background(AppColors.cardBackgroundColor, RectangleShape)
            .padding(dimensionResource(R.dimen.journey_claim_gift_dialog_image_padding)),
    ) {
        // The arguments are, in order: the image URL, no content description, the modifier, then
        // the placeholder and error painters. Both painters use the same placeholder drawable, so
        // a failed load looks the same as a pending one.
        RemoteImage(
            item.giftImageUrl, null,
            Modifier
                .clip(RoundedCornerShape(index))
                .fillMaxSize(),
            painterResource(R.drawable.place_holder_item),
            painterResource(R.drawable.place_holder_item)
        )
    }
}

/**
 * Dialog for tap to claim state - shows gifts and claim button
 */
@Composable
fun ClaimResultDialog(
    state: List<JourneyGiftState>,
    showDialog: MutableState<Boolean>,
    offset: Offset,
    onDismiss: ((Boolean) -> Unit)?
) {
    if (showDialog.value) {
        // Keyed on Unit, so the sound plays once each time this branch enters composition. Hiding
        // the dialog and showing it again plays the sound again.
        LaunchedEffect(Unit) {
            state.let { GiftAudio.play(FeedbackType.Reward) }
        }

        // Both flags are remembered inside the if, so they reset to false whenever showDialog
        // turns false and the branch leaves composition.
        val isAnimating = remember { mutableStateOf(false) }
        val shouldClose = remember { mutableStateOf(false) }

        val contentModifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()

        // shouldClose.value is passed in the slot that Dialog's signature calls visible. Both
        // onClose and onFinished set it to true.
        AnimatedDialog(
            contentModifier,
            shouldClose.value,
            DialogConfig(DialogAnimation.CenterFade, 0x3),
            {
                // A dismiss request hides the dialog only while isAnimating is false. In this file
                // it is only ever assigned false.
                if (!isAnimating.value) {
                    showDialog.value = false
                }
            }
        ) {
            // onClose only flips shouldClose. onFinished also reports true through onDismiss, so
            // the caller is told only when the claim animation completes.
            GiftAnimationDialog(
                state = state,
                offset = offset,
                onClose = {
                    shouldClose.value = true
                },
                onFinished = {
                    isAnimating.value = false
                    shouldClose.value = true
                    onDismiss?.invoke(true)
                }
            )
        }
    }
}

/**
 * Gift animation dialog with sequential animations:
 * 1. Content moves up
 * 2. Claim text appears
 * 3. Gift image animates to the claim box with rotation and size change
 * @param state List of gift states to display
 * @param offset Position of the claim box on screen, in pixels
 * @param onFinished Callback when animation finishes
 */
@Composable
fun GiftAnimationDialog(
    state: List<JourneyGiftState>,
    offset: Offset,
    onClose: () -> Unit,
    onFinished: () -> Unit
) {
    // Animation states
    val isContentMovingUp = remember { mutableStateOf(false) }
    val isShowClaimText = remember { mutableStateOf(false) }
    // content1 is the gift stack and content2 is the claim box. Their root positions and pixel
    // sizes come from onGloballyPositioned and stay Zero until each is first laid out.
    val content1Pos = remember { mutableStateOf(Offset.Zero) }
    val content1Size = remember { mutableStateOf(IntSize.Zero) }
    val content2Pos = remember { mutableStateOf(Offset.Zero) }
    val content2Size = remember { mutableStateOf(IntSize.Zero) }

    // Content alpha animation
    val contentAlpha by animateFloatAsState(
        targetValue = if (isContentMovingUp.value) 0f else 1f,
        animationSpec = tween(durationMillis = 1000)
    )

    // Claim text animation
    val rotationAnim = remember { Animatable(4f) }
    // The claim label starts tilted 4 degrees at full scale. It straightens and then shrinks to
    // half size.
    val scaleAnim = remember { Animatable(1f) }

    // Gift image transformations, relative to its resting position
    val giftOrigin1Offset = remember { Animatable(0f) }
    // These three values feed the stack's graphicsLayer. Offset 0, rotation 0 and scale 1 leave
    // the stack where the ConstraintLayout placed it.
    val giftOrigin1Rotation = remember { Animatable(0f) }
    val giftOriginScale = remember { Animatable(1f) }

    // Trigger callback when animation finishes
    LaunchedEffect(isContentMovingUp.value) {
        // Each animateTo suspends until it ends, so the five 500 ms steps run one after another,
        // about 2.5 s in all, before onFinished. The 1000 ms contentAlpha fade runs alongside
        // them.
        if (isContentMovingUp.value) {
            isShowClaimText.value = true
            rotationAnim.animateTo(0f, tween(500))
            scaleAnim.animateTo(0.5f, tween(500))
            // These are read only after the label animations finish, so they hold whatever layout
            // onGloballyPositioned last reported at that moment.
            val startSize = content1Size.value
            val endSize = content2Size.value
            // The stack moves vertically until its centre lines up with the claim box's centre.
            // For example, a stack top at y=800 and a box top at y=100, with heights 200 and 100,
            // give 100 - 800 + (100 - 200)/2 = -750 px, which moves it up.
            giftOrigin1Offset.animateTo(
                content2Pos.value.y - content1Pos.value.y + (endSize.height - startSize.height) / 2f,
                tween(500)
            )
            giftOrigin1Rotation.animateTo(8f, tween(500))
            // The width ratio scales the stack to the box's width: 200 px to 100 px gives 0.5. A
            // zero start width falls back to 1 instead of dividing by zero.
            giftOriginScale.animateTo(
                if (startSize.width > 0) endSize.width / startSize.width.toFloat() else 1f,
                tween(500)
            )
            onFinished()
        }
    }

    // The claim box is pushed from the top-start corner by padding. The pixel offset is divided by
    // density to get dp, so (300, 150) at density 2.5 becomes 120.dp by 60.dp.
    Box(modifier = Modifier.fillMaxSize()) {
        // --- CLAIM BOX (target of the gift) ---
        AnimatedVisibility(
            visible = isContentMovingUp.value,
            modifier = Modifier
                .padding(
                    start = (offset.x / ScreenInfo.density).dp,
                    top = (offset.y / ScreenInfo.density).dp
                )
                .align(Alignment.TopStart),
            enter = enterTransition(500, 0),
            exit = exitTransition(500, 0)
        ) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.journey_claim_gift_dialog_multi_image_size))
                    .onGloballyPositioned {
                        // positionInRoot is in the same root pixel space as content1Pos, so the
                        // difference computed in the effect above is a direct pixel translation.
                        content2Pos.value = it.positionInRoot()
                        content2Size.value = it.size
                    }
            )
        }

        // The fixed aspect ratio makes the height equal to the width divided by the ratio, which
        // keeps the title, gifts, label and button in a stable vertical layout.
        ConstraintLayout(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dialog_horizontal_padding))
                .fillMaxWidth(1f)
                .aspectRatio(0.70746887f)
                .align(Alignment.Center)
        ) {
            // titleRef, giftsRef, claimRef and buttonRef link the four children below. claimRef
            // hangs off giftsRef's bottom edge.
            val (titleRef, giftsRef, claimRef, buttonRef) = createRefs()

            // Title
            Box(
                modifier = Modifier
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .fillMaxWidth()
                    .graphicsLayer { alpha = contentAlpha }
            ) {
                BasicText(
                    text = stringResource(R.string.journey_gift_unlocked),
                    modifier = Modifier.align(Alignment.Center)
                )

                // Exit Button on Top Left
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 10.dp)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable { onClose() }
                ) {
                    // The close control is a 20dp translucent black circle with a 12dp
                    // white-tinted icon. It fades with contentAlpha along with the title.
                    Image(
                        painter = painterResource(R.drawable.icon_close),
                        contentDescription = "Close",
                        colorFilter = ColorFilter.tint(Color.White),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(12.dp)
                    )
                }
            }

            // Gift Images
            GiftImageGroup(
                modifier = Modifier
                    .constrainAs(giftsRef) {
                        // The gift stack is centred in the layout, and that is the resting
                        // position its translation is measured from.
                        centerTo(parent)
                    }
                    .size(dimensionResource(R.dimen.journey_claim_gift_dialog_multi_image_size))
                    .onGloballyPositioned {
                        // This is recorded before the graphicsLayer in the chain, so the stored
                        // position and size describe the laid-out box rather than its translated,
                        // rotated or scaled drawing.
                        content1Pos.value = it.positionInRoot()
                        content1Size.value = it.size
                    }
                    .graphicsLayer {
                        // Rotation and uniform scale apply around the layer's centre, so after the
                        // move the stack's centre sits on the box's centre.
                        translationY = giftOrigin1Offset.value
                        rotationZ = giftOrigin1Rotation.value
                        scaleX = giftOriginScale.value
                        scaleY = giftOriginScale.value
                    },
                state = state,
                index = 10
            )

            // --- CLAIM LABEL (rotates & scales) ---
            if (isShowClaimText.value) {
                // The label is composed only after the tap, 30dp below the gifts. Its rotation and
                // scale change only how it is drawn, not the layout.
                BasicText(
                    text = stringResource(R.string.claim),
                    style = TextStyle(textAlign = TextAlign.Center),
                    modifier = Modifier
                        .constrainAs(claimRef) {
                            top.linkTo(giftsRef.bottom, margin = 30.dp)
                            centerHorizontallyTo(parent)
                        }
                        .graphicsLayer {
                            rotationZ = rotationAnim.value
                            scaleX = scaleAnim.value
                            scaleY = scaleAnim.value
                        }
                )
            }

            // The bottom claim text is the trigger. It fades out with contentAlpha once tapped.
            BasicText(
                text = stringResource(R.string.claim),
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .graphicsLayer { alpha = contentAlpha }
                    .clickable(enabled = !isContentMovingUp.value) {
                        // clickable is disabled once the flag is true, so further taps cannot
                        // restart the sequence.
                        isContentMovingUp.value = true
                    }
            )
        }
    }
}

@Composable
fun GiftImageGroup(modifier: Modifier, state: List<JourneyGiftState>, index: Int) {
    Box(modifier = modifier) {
        // An empty list leaves an empty box of the given size.
        if (state.isNotEmpty()) {
            when {
                // Lists of three or more show only the first three gifts.
                state.size > 2 -> {
                    // Front (0), Middle (1), Back (2)
                    ThreeGiftImages(Modifier.fillMaxSize(), state, index)
                }

                state.size > 1 -> {
                    // Simple: Just left and right
                    TwoGiftImages(Modifier.fillMaxSize(), state, index)
                }

                else -> {
                    // Single gift
                    GiftItemCard(modifier = Modifier.fillMaxSize(), item = state[0], index = index)
                }
            }
        }
    }
}

@Composable
fun TwoGiftImages(modifier: Modifier, state: List<JourneyGiftState>, index: Int) {
    val offsetPx = dimenToPx(R.dimen.journey_claim_gift_image_offset_x)
    // Box draws later children on top, so the back card is emitted first and state[0] ends up in
    // front.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Back Gift - Index 1
        if (state.size > 1) {
            // The back card is tilted 6 degrees and shifted up and left by offsetPx. The front
            // card below is tilted 20 degrees and shifted up and right, so the two fan out.
            GiftItemCard(
                modifier = Modifier
                    .rotate(6f)
                    .graphicsLayer {
                        translationX = -offsetPx
                        translationY = -offsetPx
                    }
                    .size(dimensionResource(R.dimen.journey_claim_gift_dialog_multi_image_size)),
                item = state[1],
                index = index
            )
        }

        // Front Gift - Index 0
        GiftItemCard(
            modifier = Modifier
                .rotate(20f)
                .graphicsLayer {
                    // Translation is applied inside the rotate layer that wraps it.
                    translationX = offsetPx
                    translationY = -offsetPx
                }
                .size(dimensionResource(R.dimen.journey_claim_gift_dialog_multi_image_size)),
            item = state[0],
            index = index
        )
    }
}

@Composable
fun ThreeGiftImages(modifier: Modifier, state: List<JourneyGiftState>, index: Int) {
    // offsetPx is the pixel value of one dimension, shared by every card here as an equal X and Y
    // shift.
    val offsetPx = dimenToPx(R.dimen.journey_claim_gift_image_offset_x)
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Back Gift - Index 2
        if (state.size > 2) {
            // The back card is tilted -8 degrees and shifted up and left by offsetPx.
            GiftItemCard(
                modifier = Modifier
                    .rotate(-8f)
                    .graphicsLayer {
                        translationX = -offsetPx
                        translationY = -offsetPx
                    }
                    .size(dimensionResource(R.dimen.journey_claim_gift_dialog_multi_image_size)),
                item = state[2],
                index = index
            )
        }

        // Middle Gift - Index 1
        if (state.size > 1) {
            // The middle card is tilted 6 degrees with no translation, so it stays centred.
            GiftItemCard(
                modifier = Modifier
                    .rotate(6f)
                    .size(dimensionResource(R.dimen.journey_claim_gift_dialog_multi_image_size)),
                item = state[1],
                index = index
            )
        }

        // Front Gift - Index 0
        GiftItemCard(
            modifier = Modifier
                .rotate(20f)
                .graphicsLayer {
                    // The front card is tilted 20 degrees and shifted left and down, so it
                    // overlaps the other two toward the lower left.
                    translationX = -offsetPx
                    translationY = offsetPx
                }
                .size(dimensionResource(R.dimen.journey_claim_gift_dialog_multi_image_size)),
            item = state[0],
            index = index
        )
    }
}

/**
 * The dialog host this file calls: app.dialog.Dialog (modifier, visible, config, onDismiss, content), which takes its
 * composer explicitly, called from composable code.
 */
@Composable
private fun AnimatedDialog(
    modifier: Modifier,
    visible: Boolean,
    config: DialogConfig,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // The content lambda is wrapped with rememberComposableLambda and cast to
    // ComposableLambdaImpl. The current composer is then passed with two zero Int arguments, the
    // form this Dialog accepts.
    Dialog(
        modifier, visible, config, onDismiss,
        androidx.compose.runtime.internal.rememberComposableLambda(-1449531385, true, content)
            as androidx.compose.runtime.internal.ComposableLambdaImpl,
        androidx.compose.runtime.currentComposer, 0, 0
    )
}

/** ClaimResultDialog in the Java form app/journey/LevelListLambda.java calls: the offset packed, then composer and changed. */
@Suppress("UNCHECKED_CAST")
fun ClaimResultDialog(state: List<*>, showDialog: MutableState<*>, offset: Long, onDismiss: ((Boolean) -> Unit)?, composer: Composer, changed: Int) {
    // The packed Long is rebuilt into an Offset, and the untyped list and state are cast back to
    // their gift types. invokeComposable receives the caller's composer and changed flags.
    invokeComposable(composer, changed) {
        ClaimResultDialog(state as List<JourneyGiftState>, showDialog as MutableState<Boolean>, Offset(offset), onDismiss)
    }
}

/** GiftAnimationDialog in the Java form app/journey/LevelListContent.java and LevelListLambda.java call: the offset packed, then composer and changed. */
@Suppress("UNCHECKED_CAST")
fun GiftAnimationDialog(state: List<*>, offset: Long, onClose: () -> Unit, onFinished: () -> Unit, composer: Composer, changed: Int) {
    // This mirrors the overload above for GiftAnimationDialog, and the Offset is rebuilt from the
    // caller's packed Long.
    invokeComposable(composer, changed) {
        GiftAnimationDialog(state as List<JourneyGiftState>, Offset(offset), onClose, onFinished)
    }
}
